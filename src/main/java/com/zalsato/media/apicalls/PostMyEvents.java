/*
 * Lists a user's events by querying user/events with an email, instead of the category that
 * PostEventList sends.
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.EventList;
import com.zalsato.media.utils.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The events that the signed-in user owns, by email.
 */
public class PostMyEvents extends PostEventList {

    final String email;

    public PostMyEvents(Activity activity, String email) {
        // The category is null because createCall below is overridden and never reads it.
        super(null);
        this.email = email;
    }

    @Override
    protected Call<ApiResponse<ArrayList<EventList>>> createCall(APIInterface api) {
        return api.getUserEvents(email);
    }
}
