/*
 * Passes a null parent, so the news request carries only category 9.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's Transportation news (category 9).
 */
public class PostHomeTransportNews extends PostCategoryNews {

    public PostHomeTransportNews(Fragment fragment) {
        super(null, "9");
    }
}
