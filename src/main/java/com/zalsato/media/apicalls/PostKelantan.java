package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Kelantan's news (category 38) under the Domestic section whose id is passed.
 */
public class PostKelantan extends PostCategoryNews {

    public PostKelantan(Fragment fragment, int id) {
        super(id, "38");
    }
}
