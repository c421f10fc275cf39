package com.zalsato.media.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsato.media.R;

/**
 * Base of the list screens on the activity_view_more layout (VideoActivity, PopularNewsActivity,
 * BookMarkedNewsActivity, MyProfileActivity). It sets up the layout under the screen's title and
 * wires the in-layout back text, the search button, the footer and the bottom navigation item, as
 * ViewMoreActivity does on that layout.
 */
public abstract class ListScreenActivity extends AppCompatActivity {

    TextView title;
    RecyclerView viewMoreRecycler;
    LinearLayout centerProgressbar;
    TextView back;
    ImageView searchNews;

    /**
     * Call from onCreate. Back finishes this screen; search and every footer item start a new
     * screen with no intent flags. Tapping the selected bottom navigation item again opens
     * PopularNewsActivity.
     */
    protected void setUpList(String titleText) {
        setContentView(R.layout.activity_view_more);
        getSupportActionBar().hide();

        title = findViewById(R.id.title);
        title.setText(titleText);
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        searchNews = findViewById(R.id.search_button);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListScreenActivity.this, SearchNewsActivity.class));
            }
        });
        setUpFooter(this);

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                if (item.getItemId() == R.id.footer_popular) {
                    startActivity(new Intent(ListScreenActivity.this, PopularNewsActivity.class));
                }
            }
        });
    }

    /**
     * Wires the items of the footer layout that the screen includes: Home, Popular, Bookmarks,
     * Videos and Settings each start their screen with no intent flags.
     */
    static void setUpFooter(final Activity screen) {
        int[] items = {R.id.footer_home, R.id.footer_popular, R.id.footer_bookmark, R.id.videos, R.id.settings};
        Class<?>[] opens = {MainActivity.class, PopularNewsActivity.class, BookMarkedNewsActivity.class,
                VideoActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            final Class<?> target = opens[i];
            screen.findViewById(items[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    screen.startActivity(new Intent(screen, target));
                }
            });
        }
    }
}
