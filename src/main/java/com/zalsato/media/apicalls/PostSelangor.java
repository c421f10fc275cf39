package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Selangor's news (category 40) under the Domestic section whose id is passed.
 */
public class PostSelangor extends PostCategoryNews {

    public PostSelangor(Fragment fragment, int id) {
        super(id, "40");
    }
}
