package com.zalsato.media.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.BookmarkNewsListAdapter;
import com.zalsato.media.apicalls.PostBookmarks;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Two-column grid of the news bookmarked on this device, which is known by its ANDROID_ID.
 */
public class BookMarkedNewsActivity extends FooterActivity {

    TextView title;
    LinearLayout centerProgressbar;
    RecyclerView viewMoreRecycler;
    BookmarkNewsListAdapter bookmarkNewsListAdapter;
    String deviceID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);

        getSupportActionBar().hide();

        title = findViewById(R.id.title);
        title.setText("Bookmarks");
        viewMoreRecycler = findViewById(R.id.viewMoreRecycler);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        setUpFooter();
        getBookmarks();
    }

    private void getBookmarks() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostBookmarks(BookMarkedNewsActivity.this, deviceID).runAsync(new BaseServiceable.OnApiFinishListener<PostBookmarks>() {
            @Override
            public void onComplete(PostBookmarks postBookmarks) {
                centerProgressbar.setVisibility(View.GONE);
                if (postBookmarks.getResponseCode().equalsIgnoreCase("200")) {
                    viewMoreRecycler.setLayoutManager(new GridLayoutManager(BookMarkedNewsActivity.this, 2));
                    bookmarkNewsListAdapter = new BookmarkNewsListAdapter(BookMarkedNewsActivity.this, postBookmarks.getNewsLists());
                    viewMoreRecycler.setAdapter(bookmarkNewsListAdapter);
                }
            }
        });
    }
}
