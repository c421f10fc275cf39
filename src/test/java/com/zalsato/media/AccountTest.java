/*
 * Drives sign-in, sign-out and the owner's own event and news screens with Robolectric against the
 * portal server that PortalTestBase starts for each test, checking the SessionManagement state
 * each step leaves. Sign-in goes through settingsAfterSignIn, which types credentials into the
 * settings form; the list tests write a login session directly instead. The rename and deleted
 * helpers then act on the first row of a list. Each test reads the portal again afterwards to
 * confirm the server-side change, matching on the item id it first read from the portal.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zalsato.media.activity.EditMyEventActivity;
import com.zalsato.media.activity.MainActivity;
import com.zalsato.media.activity.MyEventActivity;
import com.zalsato.media.activity.MyEventDetailsActivity;
import com.zalsato.media.activity.MyProfileActivity;
import com.zalsato.media.activity.SessionManagement;
import com.zalsato.media.activity.SettingsActivity;
import com.zalsato.media.activity.UpdateNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class AccountTest extends PortalTestBase {

    static final String EMAIL = "amira@example.com";
    static final String RENAMED = "Renamed on the phone";

    /**
     * A new SessionManagement over the application context on each call, so every assertion reads
     * whatever the screens under test have stored by then.
     */
    SessionManagement session() {
        return new SessionManagement(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns once the centre spinner is hidden; the refused-credential test relies on this
     * happening for a rejected or empty sign-in too, so callers must check the session themselves.
     */
    Activity settingsAfterSignIn(String email, String password) {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((TextView) settings.findViewById(R.id.email)).setText(email);
        ((TextView) settings.findViewById(R.id.password)).setText(password);
        settings.findViewById(R.id.signIn).performClick();
        waitFor(() -> gone(settings.findViewById(R.id.centerProgressbar)));
        return settings;
    }

    /**
     * Reads the id string of the item at that position; it fails if the position is outside the
     * array or the item has no id.
     */
    static String id(JsonArray list, int position) {
        return list.get(position).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Matches by substring on the serialised array, so an "id" field with that exact string value
     * anywhere in the list counts. For example, id 12 looks for "id":"12" and does not match
     * "id":"123" because of the closing quote.
     */
    static boolean has(JsonArray list, String id) {
        return list.toString().contains("\"id\":\"" + id + "\"");
    }

    /**
     * Opens the edit screen for one id and checks that the loaded title equals what the list row
     * showed. It then saves RENAMED and reads the toast only after the screen finishes.
     */
    static void rename(Class<? extends Activity> screen, String id, String shown, String toast) {
        Activity edit = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        TextView field = edit.findViewById(R.id.editTitle);
        // The title field starts empty, so a non-empty length marks that the item's details have
        // arrived.
        waitFor(() -> field.length() > 0);
        assertEquals(shown, field.getText().toString());
        field.setText(RENAMED);
        edit.findViewById(R.id.save).performClick();
        waitFor(edit::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The started activity is not cleared beforehand, so this returns the oldest one still queued
     * on the shadow application, which the callers expect to be the profile screen.
     */
    static Intent deleted(View button, String toast) {
        button.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listedUserSignsInAndSignOutClearsTheSessionAndOpensMain() {
        Activity settings = settingsAfterSignIn(EMAIL, "travel123");
        assertTrue(session().isLoggedIn());
        assertEquals(EMAIL, session().getUserDetails().get("user_data"));
        assertEquals(EMAIL, ((TextView) settings.findViewById(R.id.userEmail)).getText().toString());

        // tap clears earlier started activities first, so main is the intent that sign-out itself
        // started.
        Intent main = tap(settings.findViewById(R.id.signOut));
        assertFalse(session().isLoggedIn());
        assertNull(session().getUserDetails().get("user_data"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking keeps any other flags on the intent from failing the check while still requiring
        // both of these.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, main.getFlags() & flags);
    }

    @Test
    public void wrongPasswordOrEmptyFieldDoesNotSignInAndMyEventsThenOpensSettings() {
        // Each pair is refused for a different reason: a wrong password, an empty password, an
        // empty email.
        String[][] refused = {{EMAIL, "wrong"}, {EMAIL, ""}, {"", "travel123"}};
        for (String[] credentials : refused) {
            Activity settings = settingsAfterSignIn(credentials[0], credentials[1]);
            // The password is the failure message, so a failure names which pair was let in.
            assertFalse(credentials[1], session().isLoggedIn());
            assertFalse(gone(settings.findViewById(R.id.loginForm)));
        }
        // Cleared so that the next started activity is the one MyEventActivity starts, not one
        // left over from the sign-in attempts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With no session stored, building MyEventActivity is expected to start SettingsActivity.
        Robolectric.buildActivity(MyEventActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void myEventsListsTheUsersEventsWhichOpenEditAndDelete() {
        // Stores the session directly, password as the first argument and email as the second,
        // skipping the settings form.
        session().createLoginSession("travel123", EMAIL);
        Activity screen = Robolectric.buildActivity(MyEventActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.eventsRecycler);
        // The adapter is set only once the portal answer has been handled, so its presence marks
        // the load.
        waitFor(() -> list.getAdapter() != null);
        JsonArray events = portalList("user/events?email=" + EMAIL);
        assertRows(events, "title", list);
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        String id = id(events, 0);
        // The same bound row is kept for the delete tap later, after the rename has gone through.
        View row = row(list, 0);
        Intent open = tap(row.findViewById(R.id.parentLayout));
        assertEquals(MyEventDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));
        Intent edit = tap(row.findViewById(R.id.editNews));
        assertEquals(EditMyEventActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("id"));

        // The edit screen must show the title the row shows, and the portal's event details must
        // then hold RENAMED.
        rename(EditMyEventActivity.class, id, rowText(list, 0, R.id.newsName), "Event Updated Successfully");
        assertEquals(RENAMED, portalData("events/details?id=" + id).getAsJsonObject().get("title").getAsString());

        Intent profile = deleted(row.findViewById(R.id.deleteNews), "Event Deleted Successfully");
        assertEquals(MyProfileActivity.class.getName(), profile.getComponent().getClassName());
        // A fresh read of the user's events must no longer contain the deleted id.
        assertFalse(has(portalList("user/events?email=" + EMAIL), id));
    }

    @Test
    public void myProfileListsTheUsersNewsWhichOpenUpdateAndDelete() {
        session().createLoginSession("travel123", EMAIL);
        Activity screen = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.viewMoreRecycler);
        waitFor(() -> list.getAdapter() != null);
        JsonArray news = portalList("user/news?email=" + EMAIL);
        // News rows show news_heading rather than the title field used for events.
        assertRows(news, "news_heading", list);

        String id = id(news, 0);
        View row = row(list, 0);
        Intent edit = tap(row.findViewById(R.id.editNews));
        assertEquals(UpdateNewsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("id"));
        rename(UpdateNewsActivity.class, id, rowText(list, 0, R.id.newsName), "News Updated Successfully");
        // The rename must reach the portal's news details, not just the list.
        assertEquals(RENAMED, portalData("news/details?id=" + id).getAsJsonObject().get("news_heading").getAsString());

        Intent profile = deleted(row.findViewById(R.id.deleteNews), "News Deleted Successfully");
        assertEquals(MyProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The deleted news id must be absent from a fresh read of the user's news.
        assertFalse(has(portalList("user/news?email=" + EMAIL), id));
    }
}
