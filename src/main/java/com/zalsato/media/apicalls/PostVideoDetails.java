/*
 * Fetches one video from videos/details and unpacks the VideoList payload through four getters,
 * each of which reads getData().
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.VideoList;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * One video: its title, HTML description, link and thumbnail.
 */
public class PostVideoDetails extends BaseServiceable<VideoList> {

    final String id;

    public PostVideoDetails(Activity activity, String id) {
        this.id = id;
    }

    @Override
    protected Call<ApiResponse<VideoList>> createCall(APIInterface api) {
        return api.getVideoDetails(id);
    }

    /**
     * Every getter here dereferences getData(), so call them only after runAsync has delivered an
     * answer with data; otherwise data is null.
     */
    public String getNewstitle() {
        // The title comes from the news_heading field.
        return getData().getNews_heading();
    }

    public String getDescription() {
        return getData().getDescription();
    }

    public String getVideo_url() {
        return getData().getVideo_url();
    }

    public String getImage_url() {
        return getData().getImage();
    }
}
