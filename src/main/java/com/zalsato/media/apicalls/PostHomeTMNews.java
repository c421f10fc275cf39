package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's Tourism Malaysia news (category 6).
 */
public class PostHomeTMNews extends PostCategoryNews {

    public PostHomeTMNews(Fragment fragment) {
        super(null, "6");
    }
}
