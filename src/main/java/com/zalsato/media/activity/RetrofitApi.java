/*
 * Builds a Retrofit implementation of APIInterface whose requests use Gson to decode JSON replies
 * and an OkHttp client with its own read and connect timeouts.
 */
package com.zalsato.media.activity;

import com.zalsato.media.utils.APIInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {

    public static APIInterface getClient() {

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(900000, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                // The "portal.url" system property points runs and tests at another server.
                .baseUrl(System.getProperty("portal.url", "https://www.newsportal.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // Nothing is cached here, so every getClient call builds a new OkHttpClient and Retrofit
        // instance.
        return retrofit.create(APIInterface.class);
    }

}
