package com.zalsato.media.apicalls;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.BottomAd;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * The ad record of one place on the screen: its image and its link.
 */
public class PostAd extends BaseServiceable<BottomAd> {

    final String position;

    PostAd(String position) {
        this.position = position;
    }

    @Override
    protected Call<ApiResponse<BottomAd>> createCall(APIInterface api) {
        return api.getAd(position);
    }

    public String getImageUrl() {
        return getData().getImage();
    }

    public String getUrl() {
        return getData().getUrl();
    }
}
