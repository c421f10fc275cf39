/*
 * Shows the events of a category passed in the "category" extra, titled in the action bar by the
 * "title" extra. The action bar stays visible here with an Up arrow. getEvents requests the events
 * with PostSideBarEvents. On response code "200", an empty list reveals the noRecord view, and a
 * non-empty one hides it and fills a two-column grid through EventListAdapter. Footer views open
 * other screens, and the Up arrow finishes this activity.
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
import com.zalsato.media.apicalls.PostSideBarEvents;
import com.zalsato.media.utils.BaseServiceable;

public class WebinarsActivity extends AppCompatActivity {

    ImageView newsImages,shareNews;
    TextView back, noRecord;
    String id;
    TextView newsTitle;
    TextView newsDetails;
    /**
     * category is the request parameter; title only labels the action bar.
     */
    String title,category;
    LinearLayout footerHome;
    LinearLayout popularNews;
    LinearLayout bookmarked;
    LinearLayout videos;
    LinearLayout settings;
    LinearLayout centerProgressbar;
    RecyclerView eventsRecycler;
    EventListAdapter eventListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinars);

        eventsRecycler =findViewById(R.id.eventsRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");
        getSupportActionBar().setTitle(title);

        shareNews =findViewById(R.id.shareNews);
        footerHome =findViewById(R.id.footer_home);
        popularNews =findViewById(R.id.footer_popular);
        bookmarked =findViewById(R.id.footer_bookmark);
        videos =findViewById(R.id.videos);
        settings =findViewById(R.id.settings);
        noRecord =findViewById(R.id.noRecord);

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WebinarsActivity.this, SettingsActivity.class));
            }
        });
        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WebinarsActivity.this, PopularNewsActivity.class));
            }
        });
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WebinarsActivity.this, BookMarkedNewsActivity.class));
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WebinarsActivity.this, VideoActivity.class));
            }
        });
        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WebinarsActivity.this, MainActivity.class));
            }
        });

        // Enabling home-as-up makes the action bar send android.R.id.home to
        // onOptionsItemSelected.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs after every view is bound, since the callback uses the progress layout, noRecord
        // and the recycler.
        getEvents();

    }

    /**
     * The progress layout is hidden in the callback before the code check, so it disappears on any
     * result. A code other than "200" changes nothing else.
     */
    private void getEvents() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSideBarEvents(WebinarsActivity.this, category).runAsync(new BaseServiceable.OnApiFinishListener<PostSideBarEvents>() {
            @Override
            public void onComplete(PostSideBarEvents postEvents) {
                centerProgressbar.setVisibility(View.GONE);
                if (postEvents.getResponseCode().equalsIgnoreCase("200")) {
                    // An empty list shows noRecord and leaves the grid without an adapter.
                    if(postEvents.getEventLists().size()==0 || postEvents.getEventLists().size()<0){
                        noRecord.setVisibility(View.VISIBLE);
                    }else{
                        noRecord.setVisibility(View.GONE);
                        // Two spans per row, so 3 events take two rows, the second holding one
                        // cell.
                        eventsRecycler.setLayoutManager(new GridLayoutManager(WebinarsActivity.this, 2));
                        eventListAdapter = new EventListAdapter(WebinarsActivity.this, postEvents.getEventLists());
                        eventsRecycler.setAdapter(eventListAdapter);
                    }

                }
            }

        });
    }

    /**
     * Returning true displays the options menu even though no items are added, so the bar shows
     * only the title and Up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up here just finishes the activity, returning to whatever launched it rather
                // than to a declared parent.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
