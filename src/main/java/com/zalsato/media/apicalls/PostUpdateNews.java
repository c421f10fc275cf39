/*
 * Posts id, news_heading and location as form fields to news/update. No other NewsList fields are
 * sent, and callers judge the result from getResponseCode().
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * Saves a news item's heading and location.
 */
public class PostUpdateNews extends BaseServiceable<Object> {

    final String id;
    /**
     * Sent under the form name news_heading, matching the JSON name in NewsList.
     */
    final String newsHeading;
    final String location;

    public PostUpdateNews(Activity activity, String id, String newsHeading, String location) {
        this.id = id;
        this.newsHeading = newsHeading;
        this.location = location;
    }

    @Override
    protected Call<ApiResponse<Object>> createCall(APIInterface api) {
        return api.updateNews(id, newsHeading, location);
    }
}
