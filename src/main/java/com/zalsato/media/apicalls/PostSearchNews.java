package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The first page of news whose heading holds the text; getNext() is the marker of the next page.
 */
public class PostSearchNews extends PostNewsList {

    final String text;
    final String page;

    public PostSearchNews(Activity activity, String text) {
        this(text, null);
    }

    PostSearchNews(String text, String page) {
        this.text = text;
        this.page = page;
    }

    @Override
    protected Call<ApiResponse<ArrayList<NewsList>>> createCall(APIInterface api) {
        return api.searchNews(text, page);
    }
}
