/*
 * Posts an event's id, title, location and date_from as form fields to events/update. date_to is
 * not sent, and the outcome is read from getResponseCode() after runAsync.
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * Saves an event's title, location and start date.
 */
public class PostUpdateEvent extends BaseServiceable<Object> {

    final String id;
    final String title;
    final String location;
    /**
     * Sent as given; this class does no date formatting.
     */
    final String dateFrom;

    public PostUpdateEvent(Activity activity, String id, String title, String location, String dateFrom) {
        this.id = id;
        this.title = title;
        this.location = location;
        this.dateFrom = dateFrom;
    }

    @Override
    protected Call<ApiResponse<Object>> createCall(APIInterface api) {
        return api.updateEvent(id, title, location, dateFrom);
    }
}
