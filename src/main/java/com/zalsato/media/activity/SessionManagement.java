package com.zalsato.media.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Wraps the "TINMedia" shared preferences. One editor is created per instance and reused by every
 * write and by logout.
 */
public class SessionManagement {
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_USER_DATA = "user_data";
    public static final String KEY_FBUSERDATA = "fb_email";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "TINMedia";
    private static final String IS_LOGIN = "IsLoggedIn";

    public SessionManagement(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    /**
     * Create login session
     * */


    public void createLoginSession(String password, String email){
        // commit() writes synchronously, so isLoggedIn() returns true as soon as this method
        // returns.
        editor.putBoolean(IS_LOGIN, true);

        // The email is stored under KEY_USER_DATA. getUserDetails therefore returns it under that
        // key, not under KEY_EMAIL.
        editor.putString(KEY_USER_DATA, email);

        editor.commit();
    }

    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        // A key that was never written appears in the map with a null value.
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_USER_DATA, pref.getString(KEY_USER_DATA, null));
        user.put(KEY_FBUSERDATA, pref.getString(KEY_FBUSERDATA, null));
        return user;
    }




    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Clears every key in the file, not only the login flag, before returning to MainActivity.
        editor.clear();
        editor.commit();

        Intent i = new Intent(_context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required when _context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Add new Flag to start new Activity
        _context.startActivity(i);
    }

    /**
     * Quick check for login
     * **/
    // Get Login State
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * When nobody is signed in, opens SettingsActivity to sign in. The caller goes on regardless.
     */
    public void checkLogin(){
        if (!this.isLoggedIn()) {
            Intent i = new Intent(_context, SettingsActivity.class);
            // NEW_TASK is required when _context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
        }
    }

}
