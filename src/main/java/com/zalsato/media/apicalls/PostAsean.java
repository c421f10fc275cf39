package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Asean news (category 17) under the International section whose id is passed.
 */
public class PostAsean extends PostCategoryNews {

    public PostAsean(Fragment fragment, int id) {
        super(id, "17");
    }
}
