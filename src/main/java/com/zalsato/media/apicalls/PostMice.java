package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * The news of the category id that Mice passes.
 */
public class PostMice extends PostCategoryNews {

    public PostMice(Fragment fragment, int id) {
        super(null, String.valueOf(id));
    }
}
