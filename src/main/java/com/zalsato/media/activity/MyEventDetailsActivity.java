package com.zalsato.media.activity;

/**
 * Opened from the My Events rows; shows the event as EventDetailsActivity does.
 */
public class MyEventDetailsActivity extends EventDetailsActivity {
}
