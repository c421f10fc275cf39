/*
 * Calls news/recent with no parameters and returns its list through the inherited getNewsLists(),
 * which has data once runAsync's listener fires.
 */
package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The newest news, for Home's carousel.
 */
public class RecentNews extends PostNewsList {

    public RecentNews(Fragment fragment) {
    }

    @Override
    protected Call<ApiResponse<ArrayList<NewsList>>> createCall(APIInterface api) {
        return api.getRecentNews();
    }
}
