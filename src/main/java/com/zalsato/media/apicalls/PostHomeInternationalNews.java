/*
 * Uses the same category 20 as PostEurope but with a null parent, so no parent parameter is sent.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's International news (category 20).
 */
public class PostHomeInternationalNews extends PostCategoryNews {

    public PostHomeInternationalNews(Fragment fragment) {
        super(null, "20");
    }
}
