package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Perak's news (category 39) under the Domestic section whose id is passed.
 */
public class PostPerak extends PostCategoryNews {

    public PostPerak(Fragment fragment, int id) {
        super(id, "39");
    }
}
