/*
 * Checks the home fragment of MainActivity against the portal. Each section list must show exactly
 * the items of its own request, and the two carousels must page with an indicator. The banner,
 * pull-to-refresh and section headers must open or hide what they should. Before each test,
 * openHome builds the activity and waits until the home view is fully loaded, then keeps it in the
 * home field for the tests.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsato.media.activity.LinePagerIndicatorDecoration;
import com.zalsato.media.activity.MainActivity;
import com.zalsato.media.activity.VideoActivity;
import com.zalsato.media.activity.ViewMoreActivity;
import com.zalsato.media.activity.ViewMoreEventActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends PortalTestBase {

    /**
     * The first fragment's view, set before each test; every view lookup below runs under it.
     */
    View home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().getFragments().get(0).getView();
        int[] headers = {R.id.titleOne, R.id.titleTwo, R.id.titleThree, R.id.titleFour, R.id.titleFive, R.id.titleSix, R.id.titleSeven, R.id.titleEight};
        // Loaded means no header is gone, the top news adapter is set and the close-ad button is
        // visible, since the tests below read all three.
        waitFor(() -> {
            for (int header : headers) {
                if (gone(home.findViewById(header))) return false;
            }
            return ((RecyclerView) home.findViewById(R.id.topNews)).getAdapter() != null && !gone(home.findViewById(R.id.closeAd));
        });
    }

    /**
     * Compares the list with a fresh portal read of the path, row by row on the given field.
     */
    private void assertShows(int listId, String path, String field) {
        assertRows(portalList(path), field, home.findViewById(listId));
    }

    @Test
    public void everySectionFillsFromItsOwnRequest() {
        assertShows(R.id.topNews, "news/recent", "news_heading");
        // Top stories and the tourism Malaysia section both read category 6, so both must show the
        // same items.
        assertShows(R.id.topStories, "news?category=6", "news_heading");
        assertShows(R.id.mustWatch, "videos", "news_heading");
        assertShows(R.id.tMalaysiaRv, "news?category=6", "news_heading");
        assertShows(R.id.domesticRv, "news?category=5", "news_heading");
        assertShows(R.id.internationalRv, "news?category=20", "news_heading");
        assertShows(R.id.transportationRv, "news?category=9", "news_heading");
        assertShows(R.id.miceRv, "news?category=13", "news_heading");
        // Event rows show the title field, not news_heading.
        assertShows(R.id.eventsRv, "events?category=999", "title");

        // Only these two lists act as pagers: a fling snaps one page at a time, and their single
        // decoration draws the line indicator.
        for (int carousel : new int[] {R.id.topNews, R.id.eventsRv}) {
            RecyclerView list = home.findViewById(carousel);
            assertTrue(list.getOnFlingListener() instanceof PagerSnapHelper);
            assertEquals(1, list.getItemDecorationCount());
            assertTrue(list.getItemDecorationAt(0) instanceof LinePagerIndicatorDecoration);
        }
        assertTrue(gone(home.findViewById(R.id.centerProgressbar)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.middleAd).getVisibility());
    }

    @Test
    public void bannerOpensItsLinkAndCloseHidesTheBottomBanner() {
        Intent link = tap(home.findViewById(R.id.bannerTop));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.malaysia.travel.example/visit-2027", link.getDataString());
        // performClick rather than tap, since closing the banner starts no activity.
        home.findViewById(R.id.closeAd).performClick();
        assertTrue(gone(home.findViewById(R.id.bottomBanner)));
    }

    @Test
    public void pullToRefreshClearsItsIndicator() throws Exception {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeToRefresh);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private field and onRefresh is called directly instead of simulating a pull.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // No looper runs between onRefresh and this check, so the handler must clear the indicator
        // before it returns.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void headersOpenTheirListsWithIdAndTitle() {
        // Each entry pairs a header view with the category id and title that ViewMoreActivity must
        // receive, both as strings.
        Object[][] headers = {
                {R.id.topViewMore, "6", "Top Stories"}, {R.id.malaysiaRv, "6", "Tourism Malaysia"},
                {R.id.domestic, "5", "Domestic"}, {R.id.international, "20", "International"},
                {R.id.transportation, "9", "Transportation"}, {R.id.mice, "13", "MICE"}};
        for (Object[] header : headers) {
            Intent intent = tap(home.findViewById((Integer) header[0]));
            assertEquals(ViewMoreActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(header[1], intent.getStringExtra("id"));
            assertEquals(header[2], intent.getStringExtra("title"));
        }
        // The events header must pass id 999, and the video header must open VideoActivity;
        // neither title is checked.
        Intent events = tap(home.findViewById(R.id.upComingEvents));
        assertEquals(ViewMoreEventActivity.class.getName(), events.getComponent().getClassName());
        assertEquals("999", events.getStringExtra("id"));
        Intent videos = tap(home.findViewById(R.id.mustWatchViewMore));
        assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
    }
}
