package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * United Kingdom news (category 21) under the International section whose id is passed.
 */
public class PostUk extends PostCategoryNews {

    public PostUk(Fragment fragment, int id) {
        super(id, "21");
    }
}
