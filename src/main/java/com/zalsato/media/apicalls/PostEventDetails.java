/*
 * Fetches a single event by id through events/details; once runAsync's listener fires, getEvent()
 * returns the parsed EventList.
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.EventList;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * One event with its description.
 */
public class PostEventDetails extends BaseServiceable<EventList> {

    final String id;

    public PostEventDetails(Activity activity, String id) {
        this.id = id;
    }

    @Override
    protected Call<ApiResponse<EventList>> createCall(APIInterface api) {
        return api.getEventDetails(id);
    }

    public EventList getEvent() {
        // Null before the answer arrives, and null on a fresh request whose call failed or carried
        // no data.
        return getData();
    }
}
