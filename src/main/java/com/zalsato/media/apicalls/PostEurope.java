package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Europe news (category 20) under the International section whose id is passed.
 */
public class PostEurope extends PostCategoryNews {

    public PostEurope(Fragment fragment, int id) {
        super(id, "20");
    }
}
