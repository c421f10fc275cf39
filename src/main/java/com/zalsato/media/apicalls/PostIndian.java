package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * India news (category 18) under the International section whose id is passed.
 */
public class PostIndian extends PostCategoryNews {

    public PostIndian(Fragment fragment, int id) {
        super(id, "18");
    }
}
