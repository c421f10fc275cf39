package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Negeri Sembilan's news (category 42) under the Domestic section whose id is passed.
 */
public class PostNegeri extends PostCategoryNews {

    public PostNegeri(Fragment fragment, int id) {
        super(id, "42");
    }
}
