package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Sarawak's news (category 47) under the Domestic section whose id is passed.
 */
public class PostSarawak extends PostCategoryNews {

    public PostSarawak(Fragment fragment, int id) {
        super(id, "47");
    }
}
