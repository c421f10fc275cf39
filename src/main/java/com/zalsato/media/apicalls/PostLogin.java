/*
 * Posts the email and password as form fields to login. The payload is typed as Object, so success
 * is judged from getResponseCode(), where a network failure shows as "0".
 */
package com.zalsato.media.apicalls;

import android.app.Activity;

import com.zalsato.media.content.ApiResponse;
import com.zalsato.media.utils.APIInterface;
import com.zalsato.media.utils.BaseServiceable;

import retrofit2.Call;

/**
 * Checks an email and password with the portal; "200" signs in.
 */
public class PostLogin extends BaseServiceable<Object> {

    final String email;
    final String password;

    public PostLogin(Activity activity, String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    protected Call<ApiResponse<Object>> createCall(APIInterface api) {
        return api.login(email, password);
    }
}
