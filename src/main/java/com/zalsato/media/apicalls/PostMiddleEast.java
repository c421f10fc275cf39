package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Middle East news (category 24) under the International section whose id is passed.
 */
public class PostMiddleEast extends PostCategoryNews {

    public PostMiddleEast(Fragment fragment, int id) {
        super(id, "24");
    }
}
