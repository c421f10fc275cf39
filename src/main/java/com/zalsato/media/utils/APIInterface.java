/*
 * Declares the Retrofit endpoints that request classes call on the instance BaseServiceable gets
 * from RetrofitApi.getClient(). GET calls send their arguments in the query string, and POST calls
 * are form-encoded with their fields in the body. Reads return lists or single models inside
 * ApiResponse. Login, updates and deletes use an Object payload, so callers go by the response
 * code.
 */
package com.zalsato.media.utils;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.content.BottomAd;
import com.zalsato.media.content.EventList;
import com.zalsato.media.content.MyNewsList;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.content.VideoList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The portal's JSON API. Every answer is an ApiResponse envelope; a null query value is left out.
 */
public interface APIInterface {

    @GET("news/recent")
    Call<ApiResponse<ArrayList<NewsList>>> getRecentNews();

    /**
     * parent is a boxed Integer so category-only requests can pass null; both the Home classes and
     * the section classes share this endpoint.
     */
    @GET("news")
    Call<ApiResponse<ArrayList<NewsList>>> getNews(@Query("category") String category, @Query("parent") Integer parent);

    @GET("news/popular")
    Call<ApiResponse<ArrayList<NewsList>>> getPopularNews();

    /**
     * next is the marker from the previous page's ApiResponse; the first page passes null.
     */
    @GET("news/search")
    Call<ApiResponse<ArrayList<NewsList>>> searchNews(@Query("q") String text, @Query("next") String next);

    @GET("news/details")
    Call<ApiResponse<NewsList>> getNewsDetails(@Query("id") String id);

    @GET("bookmarks")
    Call<ApiResponse<ArrayList<NewsList>>> getBookmarks(@Query("device_id") String deviceId);

    @GET("events")
    Call<ApiResponse<ArrayList<EventList>>> getEvents(@Query("category") String category);

    @GET("events/details")
    Call<ApiResponse<EventList>> getEventDetails(@Query("id") String id);

    @GET("videos")
    Call<ApiResponse<ArrayList<VideoList>>> getVideos();

    @GET("videos/details")
    Call<ApiResponse<VideoList>> getVideoDetails(@Query("id") String id);

    /**
     * One ad per call; the payload is a single BottomAd, not a list.
     */
    @GET("ads")
    Call<ApiResponse<BottomAd>> getAd(@Query("position") String position);

    @GET("user/events")
    Call<ApiResponse<ArrayList<EventList>>> getUserEvents(@Query("email") String email);

    @GET("user/news")
    Call<ApiResponse<ArrayList<MyNewsList>>> getUserNews(@Query("email") String email);

    /**
     * Credentials travel in the form body, not the URL query.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ApiResponse<Object>> login(@Field("email") String email, @Field("password") String password);

    /**
     * Sends only title, location and date_from; date_to and description are not part of this
     * request.
     */
    @FormUrlEncoded
    @POST("events/update")
    Call<ApiResponse<Object>> updateEvent(@Field("id") String id, @Field("title") String title,
                                          @Field("location") String location, @Field("date_from") String dateFrom);

    @FormUrlEncoded
    @POST("events/delete")
    Call<ApiResponse<Object>> deleteEvent(@Field("id") String id);

    @FormUrlEncoded
    @POST("news/update")
    Call<ApiResponse<Object>> updateNews(@Field("id") String id, @Field("news_heading") String newsHeading,
                                         @Field("location") String location);

    @FormUrlEncoded
    @POST("news/delete")
    Call<ApiResponse<Object>> deleteNews(@Field("id") String id);
}
