package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * China news (category 19) under the International section whose id is passed.
 */
public class PostChina extends PostCategoryNews {

    public PostChina(Fragment fragment, int id) {
        super(id, "19");
    }
}
