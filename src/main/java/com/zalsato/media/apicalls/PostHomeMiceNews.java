/*
 * Passes a null parent, so the request carries only category 13.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's MICE news (category 13).
 */
public class PostHomeMiceNews extends PostCategoryNews {

    public PostHomeMiceNews(Fragment fragment) {
        super(null, "13");
    }
}
