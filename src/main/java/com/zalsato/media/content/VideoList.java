package com.zalsato.media.content;

/**
 * Gson model of the portal's JSON; field names are the JSON names.
 */
public class VideoList {

    String id;
    String news_heading;
    String days_ago;
    String image;
    String description;
    String video_url;

    public String getId() {
        return id;
    }

    public String getNews_heading() {
        return news_heading;
    }

    public String getDays_ago() {
        return days_ago;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo_url() {
        return video_url;
    }
}
