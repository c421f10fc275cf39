/*
 * Shows a two-column grid of events for one category, with a footer bar for moving to other
 * screens and an up arrow that closes it. onCreate reads the "title" and "category" extras from
 * the launching intent, titles the action bar, wires the footer links, and then calls getEvents.
 * getEvents sends the category to PostViewMoreEvent in the background and fills the grid only when
 * the reply carries code "200".
 */
package com.zalsato.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.EventListAdapter;
import com.zalsato.media.apicalls.PostViewMoreEvent;
import com.zalsato.media.utils.BaseServiceable;

public class Events extends AppCompatActivity {

    EventListAdapter eventListAdapter;
    RecyclerView eventsRecycler, viewMoreRecycler;
    LinearLayout centerProgressbar;
    String title,id, category;
    ImageView newsImages, shareNews;
    TextView newsTitle, newsDetails,back;
    LinearLayout footerHome, popularNews, bookmarked, videos,settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        eventsRecycler = findViewById(R.id.eventsRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        // Either extra may be absent, in which case getStringExtra yields null; title then goes to
        // setTitle and category goes to the request unchanged.
        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");

        getSupportActionBar().setTitle(title);

        shareNews = findViewById(R.id.shareNews);
        footerHome = findViewById(R.id.footer_home);
        popularNews = findViewById(R.id.footer_popular);
        bookmarked = findViewById(R.id.footer_bookmark);
        videos = findViewById(R.id.videos);
        settings = findViewById(R.id.settings);


        // Each footer link starts a new screen without finishing this one, so the back key returns
        // here.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Events.this, SettingsActivity.class));
            }
        });

        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Events.this, PopularNewsActivity.class));
            }
        });

        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Events.this, BookMarkedNewsActivity.class));
            }
        });

        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Events.this, VideoActivity.class));
            }
        });


        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Events.this, MainActivity.class));
            }
        });

        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // showing the back button in action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Runs last, after every view its callback touches has been looked up.
        getEvents();
    }

    /**
     * The callback hides the progress bar on every reply, but only code "200" attaches a
     * two-column layout and a new EventListAdapter, so any other code leaves the grid empty.
     */
    private void getEvents() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostViewMoreEvent postViewMoreEvent = new PostViewMoreEvent(this,  category);

        postViewMoreEvent.runAsync(new BaseServiceable.OnApiFinishListener<PostViewMoreEvent>() {
            @Override
            public void onComplete(PostViewMoreEvent result) {
                centerProgressbar.setVisibility(View.GONE);
                // The code is compared as text, ignoring case, so only the string "200" passes.
                if (result.getResponseCode().equalsIgnoreCase("200")) {

                    eventsRecycler.setLayoutManager(new GridLayoutManager(Events.this, 2));
                    eventListAdapter = new EventListAdapter(Events.this, postViewMoreEvent.getNewsLists());
                    eventsRecycler.setAdapter(eventListAdapter);
                }
            }
        });
    }

    /**
     * Returning true lets the options menu be shown, though no items are added to it here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * method to handle actionBar item clicks
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled: it closes this screen and returns to the one below it in
        // the back stack, while any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
