package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostPopularNews;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Two-column grid of the portal's most-read news.
 */
public class PopularNewsActivity extends FooterActivity {

    TextView title;
    LinearLayout centerProgressbar;
    RecyclerView viewMoreRecycler;
    NewsListAdapter newsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        getSupportActionBar().hide();

        title = findViewById(R.id.title);
        title.setText("Popular");
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        setUpFooter();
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
