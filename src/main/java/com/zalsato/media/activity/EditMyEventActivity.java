/*
 * Fetches the event named by the inherited id and puts its title, location and start date into the
 * edit fields, then posts the three field texts back as the update. Each request shows the shared
 * progress bar until its callback hides it. Only a 200 code fills the fields or, after saving,
 * shows a toast and closes the screen.
 */
package com.zalsato.media.activity;

import android.view.View;
import android.widget.Toast;

import com.zalsato.media.apicalls.PostEventDetails;
import com.zalsato.media.apicalls.PostUpdateEvent;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Edits the title, location and start date of the user's event given by the "id" extra.
 */
public class EditMyEventActivity extends EditActivity {

    @Override
    void loadItem() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostEventDetails(EditMyEventActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostEventDetails>() {
            @Override
            public void onComplete(PostEventDetails postEventDetails) {
                centerProgressbar.setVisibility(View.GONE);
                if (postEventDetails.getResponseCode().equalsIgnoreCase("200")) {
                    editTitle.setText(postEventDetails.getEvent().getTitle());
                    editLocation.setText(postEventDetails.getEvent().getLocation());
                    editDate.setText(postEventDetails.getEvent().getDate_from());
                }
            }
        });
    }

    @Override
    void saveItem() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // The texts are sent exactly as typed, with no check for empty fields. A non-200 reply
        // only hides the progress bar, leaving the screen open with the edits still in place.
        new PostUpdateEvent(EditMyEventActivity.this, id, editTitle.getText().toString(),
                editLocation.getText().toString(), editDate.getText().toString())
                .runAsync(new BaseServiceable.OnApiFinishListener<PostUpdateEvent>() {
            @Override
            public void onComplete(PostUpdateEvent postUpdateEvent) {
                centerProgressbar.setVisibility(View.GONE);
                if (postUpdateEvent.getResponseCode().equalsIgnoreCase("200")) {
                    Toast.makeText(EditMyEventActivity.this, "Event Updated Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
