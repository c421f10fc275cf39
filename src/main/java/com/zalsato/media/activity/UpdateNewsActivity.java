/*
 * Reuses the edit screen for a news item. loadItem fills the heading and location from the news
 * details request, and saveItem posts those two texts back. The date field is hidden and its text
 * is never sent. On a 200 save it shows a toast and closes; on any other code it stays open with
 * the edits kept.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalsato.media.apicalls.PostNewsDetails;
import com.zalsato.media.apicalls.PostUpdateNews;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Edits the heading and location of the user's news item given by the "id" extra. It uses the
 * event edit layout without the date field.
 */
public class UpdateNewsActivity extends EditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after EditActivity.onCreate has already started loadItem. The load callback
        // never writes to the date field, so hiding it here cannot clash with the load.
        editDate.setVisibility(View.GONE);
    }

    @Override
    void loadItem() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostNewsDetails(UpdateNewsActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostNewsDetails>() {
            @Override
            public void onComplete(PostNewsDetails postNewsDetails) {
                centerProgressbar.setVisibility(View.GONE);
                if (postNewsDetails.getResponseCode().equalsIgnoreCase("200")) {
                    editTitle.setText(postNewsDetails.getNews().getNews_heading());
                    editLocation.setText(postNewsDetails.getNews().getLocation());
                }
            }
        });
    }

    @Override
    void saveItem() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Only the heading and location are sent, read from the fields when save is tapped, with
        // no check for empty text.
        new PostUpdateNews(UpdateNewsActivity.this, id, editTitle.getText().toString(),
                editLocation.getText().toString())
                .runAsync(new BaseServiceable.OnApiFinishListener<PostUpdateNews>() {
            @Override
            public void onComplete(PostUpdateNews postUpdateNews) {
                centerProgressbar.setVisibility(View.GONE);
                if (postUpdateNews.getResponseCode().equalsIgnoreCase("200")) {
                    Toast.makeText(UpdateNewsActivity.this, "News Updated Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
