package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Johor's news (category 36) under the Domestic section whose id is passed.
 */
public class PostJohor extends PostCategoryNews {

    public PostJohor(Fragment fragment, int id) {
        super(id, "36");
    }
}
