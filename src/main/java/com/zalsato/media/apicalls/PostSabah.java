package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Sabah's news (category 46) under the Domestic section whose id is passed.
 */
public class PostSabah extends PostCategoryNews {

    public PostSabah(Fragment fragment, int id) {
        super(id, "46");
    }
}
