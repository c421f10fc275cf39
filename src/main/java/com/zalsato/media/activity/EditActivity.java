/*
 * Shared skeleton of the edit screens. onCreate binds the views of activity_edit, reads the "id"
 * extra, wires back and save, and then calls loadItem. A subclass fills the fields in loadItem and
 * sends them in saveItem. Both methods are package-private, so subclasses must live in this
 * package.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsato.media.R;

/**
 * Base of the edit screens on the activity_edit layout (EditMyEventActivity, UpdateNewsActivity):
 * the item of the "id" extra is loaded into the fields, and the save button saves them.
 */
public abstract class EditActivity extends AppCompatActivity {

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
                saveItem();
            }
        });

        // Called last, so the id and every field are set before the subclass reads or fills them.
        // Any code a subclass adds to its own onCreate after super.onCreate runs only once this
        // load has been started.
        loadItem();
    }

    abstract void loadItem();

    abstract void saveItem();
}
