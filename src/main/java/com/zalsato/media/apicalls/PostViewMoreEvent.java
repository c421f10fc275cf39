package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.EventList;

import java.util.ArrayList;

/**
 * The events of a category for the event lists; "999" gives every upcoming event.
 */
public class PostViewMoreEvent extends PostEventList {

    public PostViewMoreEvent(Activity activity, String id) {
        super(id);
    }

    public ArrayList<EventList> getNewsLists() {
        return getEventLists();
    }
}
