package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Terengganu's news (category 48) under the Domestic section whose id is passed.
 */
public class PostTerengganu extends PostCategoryNews {

    public PostTerengganu(Fragment fragment, int id) {
        super(id, "48");
    }
}
