/*
 * Builds the shared list screen titled "Popular" and requests the popular news with no parameters.
 * On a 200 code it shows them two per row with NewsListAdapter. On any other code the progress bar
 * hides and the list stays empty. Reselecting the Popular item in the bottom navigation, through
 * ListScreenActivity, starts this screen again.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostPopularNews;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Two-column grid of the portal's most-read news.
 */
public class PopularNewsActivity extends ListScreenActivity {

    NewsListAdapter newsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Popular");
        getPopularNews();
    }

    private void getPopularNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostPopularNews(PopularNewsActivity.this).runAsync(new BaseServiceable.OnApiFinishListener<PostPopularNews>() {
            @Override
            public void onComplete(PostPopularNews postPopularNews) {
                centerProgressbar.setVisibility(View.GONE);
                if (postPopularNews.getResponseCode().equalsIgnoreCase("200")) {
                    viewMoreRecycler.setLayoutManager(new GridLayoutManager(PopularNewsActivity.this, 2));
                    newsListAdapter = new NewsListAdapter(PopularNewsActivity.this, postPopularNews.getNewsLists());
                    viewMoreRecycler.setAdapter(newsListAdapter);
                }
            }
        });
    }
}
