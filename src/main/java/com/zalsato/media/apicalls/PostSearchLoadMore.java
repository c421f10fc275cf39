package com.zalsato.media.apicalls;

import android.app.Activity;

/**
 * The page of a search that the marker from the previous page points at.
 */
public class PostSearchLoadMore extends PostSearchNews {

    public PostSearchLoadMore(Activity activity, String text, String next) {
        super(text, next);
    }
}
