package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * USA news (category 25) under the International section whose id is passed.
 */
public class PostUsa extends PostCategoryNews {

    public PostUsa(Fragment fragment, int id) {
        super(id, "25");
    }
}
