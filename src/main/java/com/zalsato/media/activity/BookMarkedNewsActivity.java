/*
 * Loads the bookmarks saved for this device and shows them two per row. onCreate builds the shared
 * list screen through setUpList, reads the device id, and then starts the request. The grid and
 * adapter are attached only when the response code is 200. On any other code the progress bar
 * hides and the list stays empty.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalsato.media.adapter.BookmarkNewsListAdapter;
import com.zalsato.media.apicalls.PostBookmarks;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Two-column grid of the news bookmarked on this device, which is known by its ANDROID_ID.
 */
public class BookMarkedNewsActivity extends ListScreenActivity {

    BookmarkNewsListAdapter bookmarkNewsListAdapter;
    String deviceID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Bookmarks");

        // ANDROID_ID is the only key sent with the bookmark request, so the list follows the
        // device and not a signed-in user; no session is read on this screen.
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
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
