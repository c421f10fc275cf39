/*
 * Lists the items of one group in a two-column grid. It reads "id" and "title" from the launching
 * intent, shows the title in the header, wires the back, search and footer views to other screens,
 * and then fetches the items with PostViewMore. getAllNews shows the progress layout. Its callback
 * hides that layout and, only on response code "200", builds a NewsListAdapter over the returned
 * list. For any other code the grid stays empty.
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
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostViewMore;
import com.zalsato.media.utils.BaseServiceable;

public class ViewMoreActivity extends AppCompatActivity {

    TextView back;
    /**
     * Group id from the "id" extra, sent unchanged as the request parameter.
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
    NewsListAdapter newsListAdapter;
    /**
     * Header text from the "title" extra. A missing extra gives null, which setText shows as empty
     * text.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        getSupportActionBar().hide();

        back = findViewById(R.id.back);
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        // Finishes this activity, so the user returns to the screen beneath it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        BottomNavigationView navView = this.findViewById(R.id.navigation);
        // This listener fires only when the already-selected bottom-navigation item is tapped
        // again.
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
                startActivity(new Intent(ViewMoreActivity.this, SearchNewsActivity.class));
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreActivity.this, SettingsActivity.class));
            }
        });
        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreActivity.this, PopularNewsActivity.class));
            }
        });
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreActivity.this, BookMarkedNewsActivity.class));
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreActivity.this, VideoActivity.class));
            }
        });
        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewMoreActivity.this, MainActivity.class));
            }
        });
        // Runs after all views are bound, because the callback uses viewMoreRecycler and
        // centerProgressbar.
        getAllNews();
    }

    /**
     * Handles only a reselect of footer_popular, which opens PopularNewsActivity. Other reselected
     * items are ignored.
     */
    private BottomNavigationView.OnNavigationItemReselectedListener mOnNavigationItemReselectedListener
            = new BottomNavigationView.OnNavigationItemReselectedListener() {

        @Override
        public void onNavigationItemReselected(MenuItem item) {
            if (item.getItemId() == R.id.footer_popular) {
                startActivity(new Intent(ViewMoreActivity.this,PopularNewsActivity.class));
            }
        }
    };

    /**
     * The progress layout is hidden before the response code is checked, so it disappears on
     * failure as well as on success.
     */
    private void getAllNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostViewMore(ViewMoreActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostViewMore>() {
            @Override
            public void onComplete(PostViewMore postNews) {
                centerProgressbar.setVisibility(View.GONE);
                if (postNews.getResponseCode().equalsIgnoreCase("200")) {
                    // The layout manager and adapter are attached only once data arrives. With 2
                    // spans, a list of 5 items fills three rows, and the last row holds one cell.
                    viewMoreRecycler.setLayoutManager(new GridLayoutManager(ViewMoreActivity.this, 2));
                    // The adapter is built over the list returned by getNewsLists, and a new one
                    // replaces any earlier adapter on each successful call.
                    newsListAdapter = new NewsListAdapter(ViewMoreActivity.this, postNews.getNewsLists());
                    viewMoreRecycler.setAdapter(newsListAdapter);
                }
            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Goes to the parent activity declared for this one in the manifest.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses text as HTML into textView; null text leaves the view untouched. Selecting the view
     * allows marquee scrolling when the layout sets marquee ellipsizing.
     */
    public void setEncodedText(TextView textView, String text) {
        if (text != null) {
            textView.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}
