package com.zalsato.media.content;

/**
 * Gson model of the portal's JSON; field names are the JSON names.
 */
public class MyNewsList {

    String id;
    String news_heading;
    String created_date;
    String location;
    String image;

    public String getId() {
        return id;
    }

    public String getNews_heading() {
        return news_heading;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getLocation() {
        return location;
    }

    public String getImage() {
        return image;
    }
}
