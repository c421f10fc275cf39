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
import com.zalsato.media.apicalls.PostNewsDetails;
import com.zalsato.media.apicalls.PostUpdateNews;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Edits the heading and location of the user's news item given by the "id" extra. It uses the
 * event edit layout without the date field.
 */
public class UpdateNewsActivity extends AppCompatActivity {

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

        editDate.setVisibility(View.GONE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNews();
            }
        });

        getNews();
    }

    private void getNews() {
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

    private void updateNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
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
