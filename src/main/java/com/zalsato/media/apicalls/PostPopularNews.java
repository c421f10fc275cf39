/*
 * Calls news/popular with no parameters; the constructor stores nothing, and the list is read
 * through the inherited getNewsLists().
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The portal's most-read news.
 */
public class PostPopularNews extends PostNewsList {

    public PostPopularNews(Activity activity) {
    }

    @Override
    protected Call<ApiResponse<ArrayList<NewsList>>> createCall(APIInterface api) {
        return api.getPopularNews();
    }
}
