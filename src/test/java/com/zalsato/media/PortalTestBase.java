package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalsato.media.activity.BookMarkedNewsActivity;
import com.zalsato.media.activity.MainActivity;
import com.zalsato.media.activity.PopularNewsActivity;
import com.zalsato.media.activity.SettingsActivity;
import com.zalsato.media.activity.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * Runs each test against a fresh stand-in portal server that the app's "portal.url" setting points
 * at, with helpers to wait for its answers and to read what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {

    protected PortalServer portal;

    @Before
    public void startPortal() {
        portal = PortalServer.start(0);
        System.setProperty("portal.url", portal.url());
    }

    @After
    public void stopPortal() {
        portal.stop();
        System.clearProperty("portal.url");
    }

    /** Runs the main looper, where answers arrive, until the condition holds (at most 20 s). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the portal");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static boolean gone(View view) {
        return view.getVisibility() == View.GONE;
    }

    /** The "data" that the stand-in answers for a path, as the app would read it. */
    protected JsonElement portalData(String path) {
        try (InputStream in = new URL(portal.url() + path).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected JsonArray portalList(String path) {
        return portalData(path).getAsJsonArray();
    }

    /** The row view at that position of a list, bound as RecyclerView binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text that a row of a list shows in the view of that id. */
    protected static String rowText(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    /** Asserts that a list shows exactly the portal's items, each one's field in its row's newsName. */
    protected static void assertRows(JsonArray expected, String field, RecyclerView list) {
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).getAsJsonObject().get(field).getAsString(), rowText(list, i, R.id.newsName));
        }
    }

    /** The footer's items and the screens that they open. */
    protected static final Object[][] FOOTER = {
            {R.id.footer_home, MainActivity.class}, {R.id.footer_popular, PopularNewsActivity.class},
            {R.id.footer_bookmark, BookMarkedNewsActivity.class}, {R.id.videos, VideoActivity.class},
            {R.id.settings, SettingsActivity.class}};

    /** Asserts that a tap on each view, found by its id under the root, opens the screen paired with it. */
    protected static void assertOpens(View root, Object[][] opens) {
        for (Object[] open : opens) {
            Intent intent = tap(root.findViewById((Integer) open[0]));
            assertEquals(((Class<?>) open[1]).getName(), intent.getComponent().getClassName());
        }
    }

    /** Taps the view and returns the activity intent that the tap started. */
    protected static Intent tap(View view) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        view.performClick();
        return app.getNextStartedActivity();
    }
}
