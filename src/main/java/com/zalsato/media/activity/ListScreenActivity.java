package com.zalsato.media.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;

/**
 * Base of the list screens on the activity_view_more layout (VideoActivity, PopularNewsActivity,
 * BookMarkedNewsActivity, MyProfileActivity). It sets up the layout under the screen's title and
 * wires the in-layout back text, the search button and the footer, which those screens share.
 */
public abstract class ListScreenActivity extends AppCompatActivity {

    TextView title;
    RecyclerView viewMoreRecycler;
    LinearLayout centerProgressbar;
    TextView back;
    ImageView searchNews;
    LinearLayout footerHome;
    LinearLayout popularNews;
    LinearLayout bookmarked;
    LinearLayout videos;
    LinearLayout settings;

    /**
     * Call from onCreate. Back finishes this screen; search and every footer item start a new
     * screen with no intent flags.
     */
    protected void setUpList(String titleText) {
        setContentView(R.layout.activity_view_more);
        getSupportActionBar().hide();

        title = findViewById(R.id.title);
        title.setText(titleText);
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        searchNews = findViewById(R.id.search_button);
        footerHome = findViewById(R.id.footer_home);
        popularNews = findViewById(R.id.footer_popular);
        bookmarked = findViewById(R.id.footer_bookmark);
        videos = findViewById(R.id.videos);
        settings = findViewById(R.id.settings);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, SearchNewsActivity.class));
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, SettingsActivity.class));
            }
        });
        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, PopularNewsActivity.class));
            }
        });
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, BookMarkedNewsActivity.class));
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, VideoActivity.class));
            }
        });
        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, MainActivity.class));
            }
        });
    }
}
