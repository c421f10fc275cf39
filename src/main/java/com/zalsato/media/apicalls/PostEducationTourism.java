package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Education Tourism news (category 32) under the Special Interest section whose id is passed.
 */
public class PostEducationTourism extends PostCategoryNews {

    public PostEducationTourism(Fragment fragment, int id) {
        super(id, "32");
    }
}
