package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.MustWatchAdapter;
import com.zalsato.media.apicalls.PostMustWatch;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Two-column grid of the must-watch videos.
 */
public class VideoActivity extends FooterActivity {

    TextView title;
    LinearLayout centerProgressbar;
    RecyclerView viewMoreRecycler;
    MustWatchAdapter mustWatchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        getSupportActionBar().hide();

        title = findViewById(R.id.title);
        title.setText("Videos");
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        setUpFooter();
        getVideos();
    }

    private void getVideos() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostMustWatch(VideoActivity.this).runAsync(new BaseServiceable.OnApiFinishListener<PostMustWatch>() {
            @Override
            public void onComplete(PostMustWatch postMustWatch) {
                centerProgressbar.setVisibility(View.GONE);
                if (postMustWatch.getResponseCode().equalsIgnoreCase("200")) {
                    viewMoreRecycler.setLayoutManager(new GridLayoutManager(VideoActivity.this, 2));
                    mustWatchAdapter = new MustWatchAdapter(VideoActivity.this, postMustWatch.getVideoLists());
                    viewMoreRecycler.setAdapter(mustWatchAdapter);
                }
            }
        });
    }
}
