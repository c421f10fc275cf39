/*
 * Builds the bookmarks request: BaseServiceable.runAsync calls createCall, which queries bookmarks
 * by the stored device id, and the list comes back through getNewsLists().
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The news that a device has bookmarked, by its ANDROID_ID.
 */
public class PostBookmarks extends PostNewsList {

    /**
     * Fixed at construction, so each request object asks for one device's bookmarks.
     */
    final String deviceId;

    public PostBookmarks(Activity activity, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    protected Call<ApiResponse<ArrayList<NewsList>>> createCall(APIInterface api) {
        return api.getBookmarks(deviceId);
    }
}
