/*
 * Requests the same category 6 as PostHomeTMNews, with no parent.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's Top Stories (category 6).
 */
public class PostTopStories extends PostCategoryNews {

    public PostTopStories(Fragment fragment) {
        super(null, "6");
    }
}
