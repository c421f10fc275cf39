package com.zalsato.media.utils;

import android.os.Handler;
import android.os.Looper;

import com.zalsato.media.activity.RetrofitApi;
import com.zalsato.media.content.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the request classes. A subclass builds its call; runAsync sends it, keeps the answer's
 * code and payload, and hands the request itself to the listener on the main thread, after a
 * failure too (the code is then the HTTP status, or "0" when no answer came).
 */
public abstract class BaseServiceable<D> {

    String responseCode;
    D data;
    String next;

    public interface OnApiFinishListener<T> {
        void onComplete(T result);
    }

    protected abstract Call<ApiResponse<D>> createCall(APIInterface api);

    public String getResponseCode() {
        return responseCode;
    }

    protected D getData() {
        return data;
    }

    public String getNext() {
        return next;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseServiceable<D>> void runAsync(final OnApiFinishListener<T> listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        createCall(RetrofitApi.getClient()).enqueue(new Callback<ApiResponse<D>>() {
            @Override
            public void onResponse(Call<ApiResponse<D>> call, Response<ApiResponse<D>> response) {
                ApiResponse<D> body = response.body();
                if (body != null) {
                    responseCode = body.getResponse_code();
                    data = body.getData();
                    next = body.getNext();
                } else {
                    responseCode = String.valueOf(response.code());
                }
                mainThread.post(() -> listener.onComplete((T) BaseServiceable.this));
            }

            @Override
            public void onFailure(Call<ApiResponse<D>> call, Throwable t) {
                responseCode = "0";
                mainThread.post(() -> listener.onComplete((T) BaseServiceable.this));
            }
        });
    }
}
