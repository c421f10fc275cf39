package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsato.media.R;
import com.zalsato.media.apicalls.PostEventDetails;
import com.zalsato.media.apicalls.PostUpdateEvent;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Edits the title, location and start date of the user's event given by the "id" extra.
 */
public class EditMyEventActivity extends AppCompatActivity {

    TextView back;
    String id;
    EditText editTitle;
    EditText editLocation;
    EditText editDate;
    Button save;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        getSupportActionBar().hide();

        id = getIntent().getStringExtra("id");

        back = findViewById(R.id.back);
        editTitle = findViewById(R.id.editTitle);
        editLocation = findViewById(R.id.editLocation);
        editDate = findViewById(R.id.editDate);
        save = findViewById(R.id.save);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateEvent();
            }
        });

        getEvent();
    }

    private void getEvent() {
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

    private void updateEvent() {
        centerProgressbar.setVisibility(View.VISIBLE);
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
