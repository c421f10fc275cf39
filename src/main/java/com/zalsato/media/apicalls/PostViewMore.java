package com.zalsato.media.apicalls;

import android.app.Activity;

/**
 * The news of the category in ViewMoreActivity's "id" extra.
 */
public class PostViewMore extends PostCategoryNews {

    public PostViewMore(Activity activity, String id) {
        super(null, id);
    }
}
