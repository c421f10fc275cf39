/*
 * Shows one video item. On creation it reads an "id" extra, wires the back button and the footer
 * shortcuts to other screens, and then requests the item's details asynchronously. getNewsDetails
 * shows a centred progress layout. Its completion callback hides that layout and, only when the
 * response code is "200", fills the title and the HTML description, loads the thumbnail, and
 * attaches the share and play click handlers. Until that callback succeeds, the share and
 * thumbnail views have no click listener, so taps on them do nothing.
 */
package com.zalsato.media.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.apicalls.PostVideoDetails;
import com.zalsato.media.utils.BaseServiceable;

public class VideoDetailsActivity extends AppCompatActivity {

    TextView back;
    /**
     * Item id taken from the launching intent's "id" extra. It is null when the extra is absent
     * and is passed unchanged to PostVideoDetails.
     */
    String id;
    TextView newsTitle;
    TextView newsDetails;
    ImageView videoView;
    ImageView shareNews;

    LinearLayout footerHome;
    LinearLayout popularNews;
    LinearLayout bookmarked;
    LinearLayout videos;
    LinearLayout settings;
    /**
     * Shown while the details request runs and hidden in its callback whatever the response code.
     */
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        getSupportActionBar().hide();

        // With the action bar hidden, this layout view is the on-screen way back. It finishes the
        // activity, returning to whatever lies under it on the back stack.
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);


        id = getIntent().getStringExtra("id");

        BottomNavigationView navView = findViewById(R.id.navigation);
        // This listener fires only when the user taps the bottom-navigation item that is already
        // selected.
        navView.setOnNavigationItemReselectedListener(mOnNavigationItemReselectedListener);

        centerProgressbar = findViewById(R.id.centerProgressbar);


        newsTitle = findViewById(R.id.newsTitle);
        newsDetails = findViewById(R.id.newsDetails);
        videoView = findViewById(R.id.videoView);

        footerHome = findViewById(R.id.footer_home);
        shareNews = findViewById(R.id.shareNews);
        popularNews = findViewById(R.id.footer_popular);
        bookmarked = findViewById(R.id.footer_bookmark);
        videos = findViewById(R.id.videos);
        settings = findViewById(R.id.settings);

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoDetailsActivity.this, SettingsActivity.class));
            }
        });
        popularNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoDetailsActivity.this, PopularNewsActivity.class));
            }
        });
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoDetailsActivity.this, BookMarkedNewsActivity.class));
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoDetailsActivity.this, VideoActivity.class));
            }
        });
        footerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoDetailsActivity.this, MainActivity.class));
            }
        });
        // Called last, after every view field is assigned, because the callback writes to those
        // fields.
        getNewsDetails();

    }

    /**
     * Reacts only to reselecting the footer_popular item, which opens MainActivity. Reselecting
     * any other item does nothing.
     */
    private BottomNavigationView.OnNavigationItemReselectedListener mOnNavigationItemReselectedListener
            = new BottomNavigationView.OnNavigationItemReselectedListener() {

        @Override
        public void onNavigationItemReselected(MenuItem item) {
            if (item.getItemId() == R.id.footer_popular) {
                startActivity(new Intent(VideoDetailsActivity.this,MainActivity.class));
            }
        }
    };

    /**
     * The progress layout is made visible first and hidden in the callback before the code check,
     * so it also disappears on failure. The code is compared as a string, ignoring case. Any value
     * other than "200" leaves the views as the layout defined them.
     */
    private void getNewsDetails() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostVideoDetails(VideoDetailsActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostVideoDetails>() {
            @Override
            public void onComplete(PostVideoDetails postVideoDetails) {
                centerProgressbar.setVisibility(View.GONE);
                if (postVideoDetails.getResponseCode().equalsIgnoreCase("200")) {

                    newsTitle.setText(postVideoDetails.getNewstitle());
                    setEncodedText(newsDetails, postVideoDetails.getDescription());
                    // setJustificationMode exists only from API 26 (Android O), so this check
                    // keeps older devices from calling it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        newsDetails.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    }

                    // The listener captures this response object, so it shares this load's video
                    // URL. The URL is sent as plain text through a chooser titled "Share Video".
                    shareNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, postVideoDetails.getVideo_url());
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, "Share Video"));
                        }
                    });


                    // The thumbnail loads only for a non-null, non-empty URL; otherwise videoView
                    // keeps its layout image. Picasso shows the placeholder drawable until the
                    // download finishes.
                    if (postVideoDetails.getImage_url() != null && !postVideoDetails.getImage_url().equalsIgnoreCase(""))
                    {
                        Picasso.with(VideoDetailsActivity.this).load(postVideoDetails.getImage_url()).placeholder(R.drawable.placeholder).into(videoView);
                    }
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the video URL with ACTION_VIEW, limited to one package by
                            // setPackage and launched in a new task. If no activity in that
                            // package can handle the URI, startActivity throws
                            // ActivityNotFoundException.
                            Intent intent = new Intent (Intent.ACTION_VIEW , Uri.parse(postVideoDetails. getVideo_url()));
                            intent. addFlags(Intent. FLAG_ACTIVITY_NEW_TASK );
                            intent.setPackage("com.google.android.youtube" );
                            startActivity(intent);
                        }
                    });

                }
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // navigateUpFromSameTask goes to the parent activity declared for this one in the
                // manifest.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders text as HTML into textView; null text leaves the view's current content unchanged.
     * Selecting the view is what lets marquee ellipsizing, if the layout sets it, start scrolling.
     */
    public void setEncodedText(TextView textView, String text) {
        if (text != null) {
            textView.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }


}
