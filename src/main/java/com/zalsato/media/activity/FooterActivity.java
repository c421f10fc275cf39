package com.zalsato.media.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsato.media.R;

/**
 * Base of the list screens on the activity_view_more layout (VideoActivity, PopularNewsActivity,
 * BookMarkedNewsActivity, MyProfileActivity). It wires the in-layout back text, the search button
 * and the footer, which those screens share.
 */
public abstract class FooterActivity extends AppCompatActivity {

    TextView back;
    ImageView searchNews;
    LinearLayout footerHome;
    LinearLayout popularNews;
    LinearLayout bookmarked;
    LinearLayout videos;
    LinearLayout settings;

    /**
     * Call after setContentView. Back finishes this screen; search and every footer item start a
     * new screen with no intent flags.
     */
    protected void setUpFooter() {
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
                startActivity(new Intent(FooterActivity.this, SearchNewsActivity.class));
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FooterActivity.this, SettingsActivity.class));
            }
        });
        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FooterActivity.this, PopularNewsActivity.class));
            }
        });
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FooterActivity.this, BookMarkedNewsActivity.class));
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FooterActivity.this, VideoActivity.class));
            }
        });
        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FooterActivity.this, MainActivity.class));
            }
        });
    }
}
