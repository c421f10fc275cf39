/*
 * Lists the logged-in user's events. onCreate sets the layout and title, calls the session's login
 * check and reads the "user_data" entry from the session's user details. It passes that entry to
 * an asynchronous PostMyEvents request, whose listener hides the progress overlay and fills a
 * single-column list on a "200" response. The action bar's up arrow closes the activity.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.MyEventListAdapter;
import com.zalsato.media.apicalls.PostMyEvents;
import com.zalsato.media.utils.BaseServiceable;

import java.util.HashMap;

public class MyEventActivity extends AppCompatActivity {

    SessionManagement session;

    RecyclerView eventsRecycler;

    MyEventListAdapter myEventListAdapter;

    String userdata;

    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event);

        getSupportActionBar().setTitle("My Events");

        eventsRecycler=findViewById(R.id.eventsRecycler);
        centerProgressbar=findViewById(R.id.centerProgressbar);

        session = new SessionManagement(getApplicationContext());
        session.checkLogin();
        // The user details are read only after checkLogin; HashMap.get returns null if there is no
        // "user_data" key, and that null is what the request would then receive.
        HashMap<String, String> user = session.getUserDetails();
        userdata = user.get("user_data");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Called last, after the views and userdata are set, because the request and its callback
        // use both.
        getEvents();
    }

    private void getEvents() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostMyEvents postMyEvents=new PostMyEvents(this,userdata);
        postMyEvents.runAsync(new BaseServiceable.OnApiFinishListener<PostMyEvents>() {
            @Override
            public void onComplete(PostMyEvents events) {
                centerProgressbar.setVisibility(View.GONE);
                if (events.getResponseCode().equalsIgnoreCase("200")){

                    // A one-column grid lays the events out as a plain vertical list.
                    eventsRecycler.setLayoutManager(new GridLayoutManager(MyEventActivity.this,
                            1));

                    myEventListAdapter=new MyEventListAdapter(MyEventActivity.this,events.getEventLists());
                    eventsRecycler.setAdapter(myEventListAdapter);

                }
            }
        });
    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate; finishing the activity returns to the
     * screen below it on the back stack.
     */
    @Override public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Returning true displays the options menu, but nothing is inflated into it, so it has no
     * items.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

}
