package com.zalsato.media.apicalls;

import android.app.Activity;

/**
 * The events of the category that WebinarsActivity is given.
 */
public class PostSideBarEvents extends PostEventList {

    public PostSideBarEvents(Activity activity, String category) {
        super(category);
    }
}
