package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Competitions (category 65) under the Features section whose id is passed.
 */
public class PostCompetitions extends PostCategoryNews {

    public PostCompetitions(Fragment fragment, int id) {
        super(id, "65");
    }
}
