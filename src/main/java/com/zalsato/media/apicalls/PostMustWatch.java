/*
 * Fetches the videos list from the videos endpoint with no parameters. Either constructor gives
 * the same request, and getVideoLists() returns the parsed list after runAsync completes.
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.VideoList;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The must-watch videos, newest first.
 */
public class PostMustWatch extends BaseServiceable<ArrayList<VideoList>> {

    public PostMustWatch(Fragment fragment) {
    }

    public PostMustWatch(Activity activity) {
    }

    @Override
    protected Call<ApiResponse<ArrayList<VideoList>>> createCall(APIInterface api) {
        return api.getVideos();
    }

    public ArrayList<VideoList> getVideoLists() {
        // Null until an answer carrying data has arrived.
        return getData();
    }
}
