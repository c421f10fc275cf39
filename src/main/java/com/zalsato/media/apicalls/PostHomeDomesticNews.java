/*
 * Passes a null parent, so the news request carries only the category parameter.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's Domestic news (category 5).
 */
public class PostHomeDomesticNews extends PostCategoryNews {

    public PostHomeDomesticNews(Fragment fragment) {
        super(null, "5");
    }
}
