/*
 * Holds one news item as parsed from the recent, category, popular, search, bookmark and details
 * answers; fields missing from the JSON stay null.
 */
package com.zalsato.media.content;

/**
 * Gson model of the portal's JSON; field names are the JSON names.
 */
public class NewsList {

    String id;
    String news_heading;
    /**
     * Relative age as text supplied by the portal; nothing here computes it.
     */
    String days_ago;
    String category;
    String image;
    String description;
    String location;

    public String getId() {
        return id;
    }

    public String getNews_heading() {
        return news_heading;
    }

    public String getDays_ago() {
        return days_ago;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }
}
