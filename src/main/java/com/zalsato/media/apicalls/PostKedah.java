package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Kedah's news (category 37) under the Domestic section whose id is passed.
 */
public class PostKedah extends PostCategoryNews {

    public PostKedah(Fragment fragment, int id) {
        super(id, "37");
    }
}
