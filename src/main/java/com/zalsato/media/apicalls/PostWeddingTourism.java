package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Wedding Tourism news (category 26) under the Special Interest section whose id is passed.
 */
public class PostWeddingTourism extends PostCategoryNews {

    public PostWeddingTourism(Fragment fragment, int id) {
        super(id, "26");
    }
}
