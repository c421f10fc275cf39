package com.zalsato.media.apicalls;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The news of one category, newest first. A section's parent id, when given, goes along with it.
 */
public class PostCategoryNews extends PostNewsList {

    final Integer parent;
    final String category;

    PostCategoryNews(Integer parent, String category) {
        this.parent = parent;
        this.category = category;
    }

    @Override
    protected Call<ApiResponse<ArrayList<NewsList>>> createCall(APIInterface api) {
        return api.getNews(category, parent);
    }
}
