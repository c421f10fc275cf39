/*
 * Hosts the seven news sections in a ViewPager tied to a TabLayout, so swiping and tapping a tab
 * move together. The tab labels come from the adapter's page titles. The options menu starts
 * Events and Webinars with a category and a title extra each, and My Events with no extras.
 */
package com.zalsato.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsato.media.R;

/**
 * The start screen: the news sections as tabs. The action bar stays visible for the options menu,
 * which opens Events, Webinars and My Events.
 */
public class MainActivity extends AppCompatActivity {

    TabLayout tabs;
    ViewPager mainPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabs = findViewById(R.id.tabs);
        mainPager = findViewById(R.id.mainPager);

        mainPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // The tab labels are read from the adapter attached on the line above, through
        // getPageTitle.
        tabs.setupWithViewPager(mainPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_events) {
            Intent intent = new Intent(MainActivity.this, Events.class);
            // Events and Webinars pass "1" and "2" as the category, each with its screen title.
            // Returning true marks the item as handled; any other item goes to the superclass.
            intent.putExtra("category", "1");
            intent.putExtra("title", "Events");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.menu_webinars) {
            Intent intent = new Intent(MainActivity.this, WebinarsActivity.class);
            intent.putExtra("category", "2");
            intent.putExtra("title", "Webinars");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.menu_my_events) {
            startActivity(new Intent(MainActivity.this, MyEventActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The section fragments, one per tab, in tab order.
     */
    static class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The number of titles is the page count. A new section therefore needs a title here and a
         * case in getItem at the same position.
         */
        private static final String[] TITLES = {"Home", "Domestic", "International",
                "Special Interest", "Features", "Hospitality", "MICE"};

        SectionsPagerAdapter(FragmentManager fm) {
            // Only the page in view is moved to RESUMED; any pages kept alive beside it stay at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Home();
                case 1:
                    return new Domestic();
                case 2:
                    return new International();
                case 3:
                    return new SpecialInterest();
                case 4:
                    return new Features();
                case 5:
                    return new Hospitality();
                // Position 6, the last title "MICE", falls through to the default case.
                default:
                    return new Mice();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
