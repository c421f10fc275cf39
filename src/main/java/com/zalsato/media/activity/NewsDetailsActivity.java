/*
 * Requests one news item by the "id" extra and fills the heading, body and image once the response
 * code is 200. Unlike the list screens it sets its own layout, but it wires the same footer items
 * through ListScreenActivity.setUpFooter.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.apicalls.PostNewsDetails;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Shows one news item's heading, HTML body and image, above the footer. The item is picked by the
 * "id" string extra.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    TextView back;
    String id;
    TextView newsTitle;
    TextView newsDetails;
    ImageView newsImage;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        getSupportActionBar().hide();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        id = getIntent().getStringExtra("id");

        centerProgressbar = findViewById(R.id.centerProgressbar);
        newsTitle = findViewById(R.id.newsTitle);
        newsDetails = findViewById(R.id.newsDetails);
        newsImage = findViewById(R.id.newsImage);
        // setUpFooter looks up all five footer ids and sets a listener on each one.
        // activity_news_details must therefore contain every one of them, or a lookup yields null.
        ListScreenActivity.setUpFooter(this);

        getNewsDetails();
    }

    private void getNewsDetails() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostNewsDetails(NewsDetailsActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostNewsDetails>() {
            @Override
            public void onComplete(PostNewsDetails postNewsDetails) {
                centerProgressbar.setVisibility(View.GONE);
                if (postNewsDetails.getResponseCode().equalsIgnoreCase("200")) {
                    NewsList news = postNewsDetails.getNews();
                    newsTitle.setText(news.getNews_heading());
                    // The body is HTML. It is converted to spans and stored as spannable text, so
                    // formatting and links from the markup are kept.
                    newsDetails.setText(Html.fromHtml(news.getDescription()), TextView.BufferType.SPANNABLE);
                    // An empty image string skips loading and leaves the layout's image. Otherwise
                    // Picasso shows the placeholder until the picture arrives.
                    if (!news.getImage().isEmpty()) {
                        Picasso.with(NewsDetailsActivity.this).load(news.getImage()).placeholder(R.drawable.placeholder).into(newsImage);
                    }
                }
            }
        });
    }
}
