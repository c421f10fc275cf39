package com.zalsato.media.content;

/**
 * Gson model of the portal's JSON; field names are the JSON names.
 */
public class BottomAd {

    String id;
    String image;
    String url;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
