/*
 * Holds one event as parsed from the events, events/details and user/events answers; any field
 * missing from the JSON stays null.
 */
package com.zalsato.media.content;

/**
 * Gson model of the portal's JSON; field names are the JSON names.
 */
public class EventList {

    String id;
    String title;
    /**
     * Kept as the portal's text, unparsed; PostUpdateEvent sends date_from back as a form field.
     */
    String date_from;
    String date_to;
    String location;
    String image;
    String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public String getLocation() {
        return location;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
