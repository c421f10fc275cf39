package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Medical Tourism news (category 28) under the Special Interest section whose id is passed.
 */
public class PostMedicalTourism extends PostCategoryNews {

    public PostMedicalTourism(Fragment fragment, int id) {
        super(id, "28");
    }
}
