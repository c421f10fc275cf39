/*
 * Sends a form POST to news/delete with the item id. The payload is untyped, so after runAsync
 * callers read getResponseCode() to learn whether the delete worked.
 */
package com.zalsato.media.apicalls;

import com.zalsato.media.adapter.MyNewsListAdapter;
import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * Deletes one of the signed-in user's news items.
 */
public class PostDeleteNews extends BaseServiceable<Object> {

    final String id;

    public PostDeleteNews(MyNewsListAdapter adapter, String id) {
        this.id = id;
    }

    @Override
    protected Call<ApiResponse<Object>> createCall(APIInterface api) {
        return api.deleteNews(id);
    }
}
