package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Perlis's news (category 44) under the Domestic section whose id is passed.
 */
public class PostPerlis extends PostCategoryNews {

    public PostPerlis(Fragment fragment, int id) {
        super(id, "44");
    }
}
