/*
 * Checks how screens behave when the portal gives no usable data. This is tried once with a server
 * that answers every path with a non-success response_code, and once with the portal stopped.
 * Either way the screens must hide their spinners instead of staying busy; with the failing server
 * the home lists must also stay empty and an error toast must show. The failing server is a JDK
 * HttpServer whose address replaces the portal.url property for that test, and it is stopped in a
 * finally block.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zalsato.media.activity.EventDetailsActivity;
import com.zalsato.media.activity.Events;
import com.zalsato.media.activity.MainActivity;
import com.zalsato.media.activity.NewsDetailsActivity;
import com.zalsato.media.activity.PopularNewsActivity;
import com.zalsato.media.activity.SearchNewsActivity;
import com.zalsato.media.activity.VideoActivity;
import com.zalsato.media.activity.VideoDetailsActivity;
import com.zalsato.media.activity.ViewMoreActivity;
import com.zalsato.media.activity.ViewMoreEventActivity;
import com.zalsato.media.activity.WebinarsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ErrorsTest extends PortalTestBase {

    /**
     * The home view is the view of the main activity's first fragment; this fails if no fragment
     * is attached yet.
     */
    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * An unset adapter counts as empty, since a screen whose request failed may never set one.
     */
    private static boolean empty(RecyclerView list) {
        return list.getAdapter() == null || list.getAdapter().getItemCount() == 0;
    }

    @Test
    public void anAnswerOtherThan200HidesTheSpinnerAndLeavesTheListsEmpty() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // The HTTP status stays 200 and only the body's response_code reports failure, so the
            // app must detect the error from the body.
            byte[] body = "{\"response_code\":\"500\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            // Overrides the portal.url the base class set, before any activity starts; the base
            // class clears the property after the test.
            System.setProperty("portal.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/api/");
            View home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
            int[] headers = {R.id.titleOne, R.id.titleTwo, R.id.titleThree, R.id.titleFour, R.id.titleFive, R.id.titleSix, R.id.titleSeven, R.id.titleEight};
            // Waits until all eight section headers are visible and exactly two toasts have been
            // shown; only the count is pinned, not which request caused each.
            waitFor(() -> {
                for (int header : headers) {
                    if (gone(home.findViewById(header))) return false;
                }
                return ShadowToast.shownToastCount() == 2;
            });
            assertTrue(gone(home.findViewById(R.id.centerProgressbar)));
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertTrue(gone(home.findViewById(R.id.closeAd)));
            for (int list : new int[] {R.id.topNews, R.id.topStories, R.id.mustWatch, R.id.tMalaysiaRv, R.id.domesticRv,
                    R.id.internationalRv, R.id.transportationRv, R.id.miceRv, R.id.eventsRv}) {
                assertTrue(empty(home.findViewById(list)));
            }

            // A category list must also finish with its spinner hidden and no rows.
            Activity viewMore = Robolectric.buildActivity(ViewMoreActivity.class, new Intent().putExtra("id", "6")).setup().get();
            waitFor(() -> gone(viewMore.findViewById(R.id.centerProgressbar)));
            assertTrue(empty(viewMore.findViewById(R.id.viewMoreRecycler)));
        } finally {
            // A delay of 0 stops the server at once without waiting for open exchanges.
            failing.stop(0);
        }
    }

    @Test
    public void withTheServerDownEveryScreenHidesItsSpinner() {
        // Stops the base class portal before any screen starts, so every request finds no server.
        portal.stop();
        Class<?>[] screens = {MainActivity.class, ViewMoreActivity.class, ViewMoreEventActivity.class, Events.class,
                WebinarsActivity.class, VideoDetailsActivity.class, SearchNewsActivity.class, VideoActivity.class,
                PopularNewsActivity.class, NewsDetailsActivity.class, EventDetailsActivity.class};
        for (Class<?> screen : screens) {
            // One intent carries every extra any of these screens reads, so the same intent can be
            // passed to each of them.
            Intent intent = new Intent().putExtra("id", "1").putExtra("category", "1").putExtra("title", "Events");
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // MainActivity's spinner sits in its home fragment's view, and each other screen's
            // sits in its own window.
            View root = activity instanceof MainActivity ? home((MainActivity) activity) : activity.getWindow().getDecorView();
            // The search screen gets a query typed in before the spinner check.
            if (activity instanceof SearchNewsActivity) {
                ((EditText) root.findViewById(R.id.searchEditText)).setText("tourism");
            }
            waitFor(() -> gone(root.findViewById(R.id.centerProgressbar)));
        }
    }
}
