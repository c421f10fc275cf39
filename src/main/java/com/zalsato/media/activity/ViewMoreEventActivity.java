/*
 * Shows the events of one group in a two-column grid using the activity_view_more layout. It reads
 * "id" and "title" extras, puts the title in the header, and wires the back, search and footer
 * views to other screens. It then requests the events with PostViewMoreEvent. The callback hides
 * the progress layout and, only when the response code equals "200" ignoring case, hands
 * getNewsLists to an EventListAdapter. Any other code leaves the grid without an adapter.
 */
package com.zalsato.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsato.media.R;
import com.zalsato.media.adapter.EventListAdapter;
import com.zalsato.media.apicalls.PostViewMoreEvent;
import com.zalsato.media.utils.BaseServiceable;

public class ViewMoreEventActivity extends AppCompatActivity {

    TextView back;
    /**
     * Group id from the "id" extra; it is the only parameter passed to PostViewMoreEvent.
     */
    String id;
    TextView newsTitle;
    TextView newsDetails;
    ImageView newsImages;
    ImageView searchNews;
    LinearLayout footerHome;
    LinearLayout popularNews;
    LinearLayout bookmarked;
    LinearLayout videos;
    LinearLayout settings;
    LinearLayout centerProgressbar;
    RecyclerView viewMoreRecycler;
    EventListAdapter eventListAdapter;
    /**
     * From the "title" extra; a missing extra gives null and an empty header.
     */
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        getSupportActionBar().hide();

        back = findViewById(R.id.back);
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        // Closing the activity returns to the screen that launched it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        BottomNavigationView navView = this.findViewById(R.id.navigation);
        // Only taps on the already-selected item reach this listener.
        navView.setOnNavigationItemReselectedListener(mOnNavigationItemReselectedListener);

        centerProgressbar = findViewById(R.id.centerProgressbar);

        newsTitle = findViewById(R.id.title);
        newsTitle.setText(title);
        searchNews = findViewById(R.id.search_button);
        footerHome = findViewById(R.id.footer_home);
        popularNews = findViewById(R.id.footer_popular);
        bookmarked = findViewById(R.id.footer_bookmark);
        videos = findViewById(R.id.videos);
        settings = findViewById(R.id.settings);
        searchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreEventActivity.this, SearchNewsActivity.class));
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreEventActivity.this, SettingsActivity.class));
            }
        });
        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreEventActivity.this, PopularNewsActivity.class));
            }
        });
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreEventActivity.this, BookMarkedNewsActivity.class));
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreEventActivity.this, VideoActivity.class));
            }
        });
        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreEventActivity.this, MainActivity.class));
            }
        });
        // Called after every view is found, because the request callback touches the progress
        // layout and the recycler.
        getAllNews();
    }

    /**
     * On reselecting footer_popular it starts PopularNewsActivity; every other reselected item is
     * ignored.
     */
    private BottomNavigationView.OnNavigationItemReselectedListener mOnNavigationItemReselectedListener
            = new BottomNavigationView.OnNavigationItemReselectedListener() {

        @Override
        public void onNavigationItemReselected(MenuItem item) {
            if (item.getItemId() == R.id.footer_popular) {
                startActivity(new Intent(ViewMoreEventActivity.this,PopularNewsActivity.class));
            }
        }
    };

    /**
     * The progress layout is hidden first in the callback, so it goes away whatever code comes
     * back.
     */
    private void getAllNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostViewMoreEvent(ViewMoreEventActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostViewMoreEvent>() {
            @Override
            public void onComplete(PostViewMoreEvent postNews) {
                centerProgressbar.setVisibility(View.GONE);
                if (postNews.getResponseCode().equalsIgnoreCase("200")) {
                    // The grid uses 2 spans, so 7 events fill four rows, the last with a single
                    // cell. A fresh layout manager and adapter are set on each successful
                    // response.
                    viewMoreRecycler.setLayoutManager(new GridLayoutManager(ViewMoreEventActivity.this, 2));
                    eventListAdapter = new EventListAdapter(ViewMoreEventActivity.this, postNews.getNewsLists());
                    viewMoreRecycler.setAdapter(eventListAdapter);
                }
            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Moves to the parent declared in the manifest for this activity.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows text parsed as HTML; null leaves the view as it was. setSelected(true) lets a
     * marquee-ellipsized view start scrolling.
     */
    public void setEncodedText(TextView textView, String text) {
        if (text != null) {
            textView.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}
