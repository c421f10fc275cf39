/*
 * Asks for the upcoming-events list by passing category 999 to PostEventList.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Home's upcoming events.
 */
public class PostEvents extends PostEventList {

    public PostEvents(Fragment fragment) {
        super("999");
    }
}
