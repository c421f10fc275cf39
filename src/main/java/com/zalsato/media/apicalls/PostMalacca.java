package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Malacca's news (category 41) under the Domestic section whose id is passed.
 */
public class PostMalacca extends PostCategoryNews {

    public PostMalacca(Fragment fragment, int id) {
        super(id, "41");
    }
}
