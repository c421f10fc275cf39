package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Featured Articles (category 56) under the Features section whose id is passed.
 */
public class PostFeaturedArticle extends PostCategoryNews {

    public PostFeaturedArticle(Fragment fragment, int id) {
        super(id, "56");
    }
}
