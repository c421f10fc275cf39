package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.MyNewsListAdapter;
import com.zalsato.media.apicalls.PostMyNews;
import com.zalsato.media.utils.BaseServiceable;

import java.util.HashMap;

/**
 * The signed-in user's own news in a single-column list.
 */
public class MyProfileActivity extends FooterActivity {

    SessionManagement session;
    String userdata;
    TextView title;
    LinearLayout centerProgressbar;
    RecyclerView viewMoreRecycler;
    MyNewsListAdapter myNewsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        getSupportActionBar().hide();

        title = findViewById(R.id.title);
        title.setText("My Profile");
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        session = new SessionManagement(getApplicationContext());
        session.checkLogin();
        HashMap<String, String> user = session.getUserDetails();
        userdata = user.get("user_data");

        setUpFooter();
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
