/*
 * Queries user/news with the stored email and returns MyNewsList items. That model differs from
 * NewsList: it has created_date instead of days_ago and no category or description.
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.MyNewsList;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The news that the signed-in user wrote, by email.
 */
public class PostMyNews extends BaseServiceable<ArrayList<MyNewsList>> {

    final String email;

    public PostMyNews(Activity activity, String email) {
        this.email = email;
    }

    @Override
    protected Call<ApiResponse<ArrayList<MyNewsList>>> createCall(APIInterface api) {
        return api.getUserNews(email);
    }

    public ArrayList<MyNewsList> getMyNewsLists() {
        // Null before runAsync's listener has fired.
        return getData();
    }
}
