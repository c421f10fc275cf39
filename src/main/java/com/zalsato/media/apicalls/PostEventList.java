/*
 * Requests the events of a stored category from the events endpoint. Subclasses either fix the
 * category or, like PostMyEvents, override createCall, and they read results through
 * getEventLists().
 */
package com.zalsato.media.apicalls;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.EventList;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The events of one category; category "999" asks for every upcoming event.
 */
public class PostEventList extends BaseServiceable<ArrayList<EventList>> {

    final String category;

    /**
     * Package-private, so only classes in this package can choose the category.
     */
    PostEventList(String category) {
        this.category = category;
    }

    @Override
    protected Call<ApiResponse<ArrayList<EventList>>> createCall(APIInterface api) {
        return api.getEvents(category);
    }

    public ArrayList<EventList> getEventLists() {
        return getData();
    }
}
