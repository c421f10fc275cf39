/*
 * Checks each list screen other than home against the portal: rows, grid columns and titles,
 * footer and navigation links, and the back and up actions. Screens are built by start from their
 * class and string extras. assertShows waits for the adapter, compares the rows and confirms the
 * spinner is hidden. The bookmarks screen depends on the device id, which the test writes into
 * secure settings before starting it.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zalsato.media.activity.BookMarkedNewsActivity;
import com.zalsato.media.activity.Events;
import com.zalsato.media.activity.PopularNewsActivity;
import com.zalsato.media.activity.SearchNewsActivity;
import com.zalsato.media.activity.VideoActivity;
import com.zalsato.media.activity.ViewMoreActivity;
import com.zalsato.media.activity.ViewMoreEventActivity;
import com.zalsato.media.activity.WebinarsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

public class ListScreensTest extends PortalTestBase {

    /**
     * Extras come as name and value pairs: ("id", "6", "title", "Top Stories") puts id=6 and
     * title=Top Stories. An odd count throws ArrayIndexOutOfBoundsException when the last name has
     * no value.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private RecyclerView assertShows(Activity screen, int listId, String path, String field) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        JsonArray expected = portalList(path);
        // An empty portal answer would pass the row comparison trivially, so it fails here with
        // the path as message.
        assertFalse(path, expected.size() == 0);
        assertRows(expected, field, list);
        assertTrue(gone(screen.findViewById(R.id.centerProgressbar)));
        return list;
    }

    @Test
    public void viewMoreShowsTheCategoryInTwoColumnsUnderItsTitle() {
        ViewMoreActivity screen = start(ViewMoreActivity.class, "id", "6", "title", "Top Stories");
        RecyclerView list = assertShows(screen, R.id.viewMoreRecycler, "news?category=6", "news_heading");
        // The category list is laid out in two columns, unlike the single column on the user's
        // events screen.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Top Stories", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void viewMoreAndTheListScreensOnItsLayoutWireSearchFooterNavigationAndBack() {
        // Both screens are checked with the same ids, so both layouts must hold search, footer,
        // navigation and back views with these ids.
        for (Activity screen : new Activity[] {start(ViewMoreActivity.class, "id", "6"), start(VideoActivity.class)}) {
            View root = screen.getWindow().getDecorView();
            assertOpens(root, new Object[][] {{R.id.search_button, SearchNewsActivity.class}});
            assertOpens(root, FOOTER);
            // footer_popular is looked up under the navigation view, so it must sit inside it, not
            // just somewhere in the window.
            assertOpens(screen.findViewById(R.id.navigation), new Object[][] {{R.id.footer_popular, PopularNewsActivity.class}});
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void viewMoreEventsWith999ShowsAllUpcomingEvents() {
        assertShows(start(ViewMoreEventActivity.class, "id", "999"), R.id.viewMoreRecycler, "events?category=999", "title");
    }

    @Test
    public void eventsShowsItsCategoryUnderItsActionBarTitleAndUpFinishes() {
        Events screen = start(Events.class, "category", "1", "title", "Events");
        assertShows(screen, R.id.eventsRecycler, "events?category=1", "title");
        assertEquals("Events", screen.getSupportActionBar().getTitle().toString());
        // android.R.id.home is the up button's item id; the screen must report it handled and
        // finish.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webinarsShowsItsCategoryOrTheNoRecordText() {
        WebinarsActivity webinars = start(WebinarsActivity.class, "category", "2", "title", "Webinars");
        assertShows(webinars, R.id.eventsRecycler, "events?category=2", "title");
        assertTrue(gone(webinars.findViewById(R.id.noRecord)));

        // Category 3 is expected to return no events from the portal, so the no-record text shows
        // and no adapter is ever set.
        WebinarsActivity archive = start(WebinarsActivity.class, "category", "3", "title", "Webinars Archive");
        // With no adapter to wait for, the hidden spinner marks the finished load.
        waitFor(() -> gone(archive.findViewById(R.id.centerProgressbar)));
        assertEquals(View.VISIBLE, archive.findViewById(R.id.noRecord).getVisibility());
        assertNull(((RecyclerView) archive.findViewById(R.id.eventsRecycler)).getAdapter());
    }

    @Test
    public void videosPopularAndBookmarksListTheirNews() {
        assertShows(start(VideoActivity.class), R.id.viewMoreRecycler, "videos", "news_heading");
        assertShows(start(PopularNewsActivity.class), R.id.viewMoreRecycler, "news/popular", "news_heading");

        // The bookmark request is expected to send the secure Android id as device_id, so the id
        // is fixed before the screen starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        RecyclerView bookmarks = assertShows(start(BookMarkedNewsActivity.class), R.id.viewMoreRecycler,
                "bookmarks?device_id=test-device", "news_heading");
        // Each bookmarked row must show the Bookmarked label.
        for (int i = 0; i < bookmarks.getAdapter().getItemCount(); i++) {
            assertEquals("Bookmarked", rowText(bookmarks, i, R.id.bookMarkText));
        }
    }
}
