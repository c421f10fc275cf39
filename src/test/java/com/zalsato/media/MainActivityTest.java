/*
 * Checks MainActivity's tab strip, its first page and three options menu entries. The seven tab
 * titles are compared in order, and the pager must start on item 0 with a Home fragment attached
 * first. Each menu item goes through onOptionsItemSelected with a RoboMenuItem, and the started
 * intent is read from the activity's shadow right after, so each read takes the intent that item
 * just started.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsato.media.activity.Events;
import com.zalsato.media.activity.Home;
import com.zalsato.media.activity.MainActivity;
import com.zalsato.media.activity.MyEventActivity;
import com.zalsato.media.activity.WebinarsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class MainActivityTest extends PortalTestBase {

    @Test
    public void opensWithSevenTabsHomeFirstAndItsMenuOpensTheEventScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"Home", "Domestic", "International", "Special Interest", "Features", "Hospitality", "MICE"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        ViewPager pager = main.findViewById(R.id.mainPager);
        assertEquals(0, pager.getCurrentItem());
        // The exact class is compared, so a subclass of Home in first place would fail.
        assertEquals(Home.class, main.getSupportFragmentManager().getFragments().get(0).getClass());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_events));
        Intent events = shadowOf(main).getNextStartedActivity();
        assertEquals(Events.class.getName(), events.getComponent().getClassName());
        // The events and webinars entries pass categories 1 and 2, the same ids the list screen
        // tests load.
        assertEquals("1", events.getStringExtra("category"));
        assertEquals("Events", events.getStringExtra("title"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_webinars));
        Intent webinars = shadowOf(main).getNextStartedActivity();
        assertEquals(WebinarsActivity.class.getName(), webinars.getComponent().getClassName());
        assertEquals("2", webinars.getStringExtra("category"));
        // For my events only the target screen is checked; no extras are asserted.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_my_events));
        assertEquals(MyEventActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
