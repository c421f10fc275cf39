/*
 * Fetches one news item from news/details by id. The answer uses the same NewsList model as the
 * list requests and is read back through getNews() once runAsync's listener runs.
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * One news item with its body.
 */
public class PostNewsDetails extends BaseServiceable<NewsList> {

    final String id;

    public PostNewsDetails(Activity activity, String id) {
        this.id = id;
    }

    @Override
    protected Call<ApiResponse<NewsList>> createCall(APIInterface api) {
        return api.getNewsDetails(id);
    }

    public NewsList getNews() {
        return getData();
    }
}
