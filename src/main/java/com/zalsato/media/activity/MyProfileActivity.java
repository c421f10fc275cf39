/*
 * Reads the session's "user_data" value and sends it with the request for the user's own news.
 * Once the code is 200 the items are shown one per row. The list screen is built by setUpList
 * before the session is read, and checkLogin runs before the value is taken.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalsato.media.adapter.MyNewsListAdapter;
import com.zalsato.media.apicalls.PostMyNews;
import com.zalsato.media.utils.BaseServiceable;

import java.util.HashMap;

/**
 * The signed-in user's own news in a single-column list.
 */
public class MyProfileActivity extends ListScreenActivity {

    SessionManagement session;
    String userdata;
    MyNewsListAdapter myNewsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("My Profile");

        session = new SessionManagement(getApplicationContext());
        session.checkLogin();
        HashMap<String, String> user = session.getUserDetails();
        // This is the same key that SettingsActivity shows as the signed-in email. When the key is
        // absent, the map returns null and that null is sent with the request.
        userdata = user.get("user_data");
        getMyNews();
    }

    private void getMyNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostMyNews(MyProfileActivity.this, userdata).runAsync(new BaseServiceable.OnApiFinishListener<PostMyNews>() {
            @Override
            public void onComplete(PostMyNews postMyNews) {
                centerProgressbar.setVisibility(View.GONE);
                if (postMyNews.getResponseCode().equalsIgnoreCase("200")) {
                    viewMoreRecycler.setLayoutManager(new GridLayoutManager(MyProfileActivity.this, 1));
                    myNewsListAdapter = new MyNewsListAdapter(MyProfileActivity.this, postMyNews.getMyNewsLists());
                    viewMoreRecycler.setAdapter(myNewsListAdapter);
                }
            }
        });
    }
}
