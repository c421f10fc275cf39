/*
 * Requests one event by the "id" extra and fills the detail views from it once the response code
 * is 200. onCreate binds the views and the back text before starting the request, because the
 * callback writes into those fields. MyEventDetailsActivity reuses all of it unchanged.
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
import com.zalsato.media.apicalls.PostEventDetails;
import com.zalsato.media.content.EventList;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Shows one event's title, dates, location, HTML description and image. The event is picked by the
 * "id" string extra.
 */
public class EventDetailsActivity extends AppCompatActivity {

    TextView back;
    String id;
    TextView eventTitle;
    TextView eventDate;
    TextView eventLocation;
    TextView eventDescription;
    ImageView eventImage;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        getSupportActionBar().hide();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request as the id.
        id = getIntent().getStringExtra("id");

        eventTitle = findViewById(R.id.eventTitle);
        eventDate = findViewById(R.id.eventDate);
        eventLocation = findViewById(R.id.eventLocation);
        eventDescription = findViewById(R.id.eventDescription);
        eventImage = findViewById(R.id.eventImage);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        getEventDetails();
    }

    private void getEventDetails() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostEventDetails(EventDetailsActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostEventDetails>() {
            @Override
            public void onComplete(PostEventDetails postEventDetails) {
                centerProgressbar.setVisibility(View.GONE);
                if (postEventDetails.getResponseCode().equalsIgnoreCase("200")) {
                    EventList event = postEventDetails.getEvent();
                    eventTitle.setText(event.getTitle());
                    // The date line is the start and end joined by " - ", so a from value "Mon"
                    // and a to value "Wed" show as "Mon - Wed".
                    eventDate.setText(event.getDate_from() + " - " + event.getDate_to());
                    eventLocation.setText(event.getLocation());
                    // The description arrives as HTML. fromHtml turns tags such as bold or links
                    // into spans, and SPANNABLE stores the text as a Spannable that keeps them.
                    eventDescription.setText(Html.fromHtml(event.getDescription()), TextView.BufferType.SPANNABLE);
                    // With an empty image string no load is started, so the image view keeps what
                    // the layout gave it. Otherwise the placeholder shows until Picasso has the
                    // picture.
                    if (!event.getImage().isEmpty()) {
                        Picasso.with(EventDetailsActivity.this).load(event.getImage()).placeholder(R.drawable.placeholder).into(eventImage);
                    }
                }
            }
        });
    }
}
