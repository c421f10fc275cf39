package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Food Tourism news (category 31) under the Special Interest section whose id is passed.
 */
public class PostFoodTourism extends PostCategoryNews {

    public PostFoodTourism(Fragment fragment, int id) {
        super(id, "31");
    }
}
