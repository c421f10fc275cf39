/*
 * Sends a form POST to events/delete with the event id. The payload is untyped, so after runAsync
 * callers read getResponseCode() to learn whether the delete worked.
 */
package com.zalsato.media.apicalls;

import com.zalsato.media.adapter.MyEventListAdapter;
import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * Deletes one of the signed-in user's events.
 */
public class PostDeleteEvent extends BaseServiceable<Object> {

    final String id;

    public PostDeleteEvent(MyEventListAdapter adapter, String id) {
        this.id = id;
    }

    @Override
    protected Call<ApiResponse<Object>> createCall(APIInterface api) {
        return api.deleteEvent(id);
    }
}
