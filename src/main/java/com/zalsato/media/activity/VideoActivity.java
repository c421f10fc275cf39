/*
 * Builds the shared list screen titled "Videos" and requests the must-watch videos with no
 * parameters. On a 200 code it lays them out two per row through MustWatchAdapter. The layout
 * manager is set only in that branch, so on any other code the recycler gets neither a manager nor
 * an adapter and shows nothing once the progress bar hides.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalsato.media.adapter.MustWatchAdapter;
import com.zalsato.media.apicalls.PostMustWatch;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Two-column grid of the must-watch videos.
 */
public class VideoActivity extends ListScreenActivity {

    MustWatchAdapter mustWatchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Videos");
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
