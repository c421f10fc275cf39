/*
 * Follows a row from a list screen to its details screen and checks that the details show the same
 * item the portal returns. It also checks that the share, play, footer and back controls send the
 * expected intents. Each screen is built with Robolectric and counts as loaded once its centre
 * spinner is hidden. The row at position 1 is tapped and matched to the portal item at index 1, so
 * each list used needs at least two items.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.zalsato.media.activity.EventDetailsActivity;
import com.zalsato.media.activity.NewsDetailsActivity;
import com.zalsato.media.activity.VideoActivity;
import com.zalsato.media.activity.VideoDetailsActivity;
import com.zalsato.media.activity.ViewMoreActivity;
import com.zalsato.media.activity.ViewMoreEventActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailsTest extends PortalTestBase {

    /**
     * Builds the activity from the given intent, so a details screen receives exactly the extras
     * the row tap put in.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> gone(activity.findViewById(R.id.centerProgressbar)));
        return activity;
    }

    private static Intent tapRow(Activity list, Class<? extends Activity> opens, String id) {
        // Taps the second row's parent layout, checks the target screen and the id extra, and
        // returns the intent for opening that screen.
        Intent intent = tap(row(list.findViewById(R.id.viewMoreRecycler), 1).findViewById(R.id.parentLayout));
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    /**
     * Removes anything shaped like an HTML tag and trims, so "<p>Hi <b>there</b></p> " becomes "Hi
     * there"; entities such as &amp; stay as they are.
     */
    private static String htmlText(JsonObject item) {
        return item.get("description").getAsString().replaceAll("<[^>]*>", "").trim();
    }

    private static String field(JsonObject item, String name) {
        return item.get(name).getAsString();
    }

    @Test
    public void videoRowOpensDetailsThatShareAndPlayTheVideo() {
        JsonObject video = portalList("videos").get(1).getAsJsonObject();
        Intent row = tapRow(open(VideoActivity.class, new Intent()), VideoDetailsActivity.class, field(video, "id"));
        VideoDetailsActivity details = open(VideoDetailsActivity.class, row);
        assertEquals(field(video, "news_heading"), text(details, R.id.newsTitle));
        assertEquals(htmlText(video), text(details, R.id.newsDetails));

        // Sharing is wrapped in a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent chooser = tap(details.findViewById(R.id.shareNews));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(field(video, "video_url"), send.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the video view must start a view intent on the video URL that targets one named
        // package instead of letting the system choose.
        Intent play = tap(details.findViewById(R.id.videoView));
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(field(video, "video_url"), play.getDataString());
        assertEquals("com.google.android.youtube", play.getPackage());
    }

    @Test
    public void newsAndEventRowsOpenTheItemTheyShow() {
        JsonObject news = portalList("news?category=6").get(1).getAsJsonObject();
        Intent newsRow = tapRow(open(ViewMoreActivity.class, new Intent().putExtra("id", "6")), NewsDetailsActivity.class, field(news, "id"));
        NewsDetailsActivity newsDetails = open(NewsDetailsActivity.class, newsRow);
        assertEquals(field(news, "news_heading"), text(newsDetails, R.id.newsTitle));
        assertEquals(htmlText(news), text(newsDetails, R.id.newsDetails));
        assertOpens(newsDetails.getWindow().getDecorView(), FOOTER);
        newsDetails.findViewById(R.id.back).performClick();
        assertTrue(newsDetails.isFinishing());

        // Uses category 999, the same id the home screen's upcoming-events header passes to
        // ViewMoreEventActivity.
        JsonObject event = portalList("events?category=999").get(1).getAsJsonObject();
        Intent eventRow = tapRow(open(ViewMoreEventActivity.class, new Intent().putExtra("id", "999")), EventDetailsActivity.class, field(event, "id"));
        EventDetailsActivity eventDetails = open(EventDetailsActivity.class, eventRow);
        assertEquals(field(event, "title"), text(eventDetails, R.id.eventTitle));
        // The date view only has to contain both ends, so its format and separator are left open.
        assertTrue(text(eventDetails, R.id.eventDate).contains(field(event, "date_from")));
        assertTrue(text(eventDetails, R.id.eventDate).contains(field(event, "date_to")));
        assertEquals(field(event, "location"), text(eventDetails, R.id.eventLocation));
        assertEquals(htmlText(event), text(eventDetails, R.id.eventDescription));
    }
}
