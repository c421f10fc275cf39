package com.zalsato.media.content;

/**
 * Gson model of the portal's JSON; field names are the JSON names.
 */
public class MenuList {

    String id;
    String cat_name;

    public String getId() {
        return id;
    }

    public String getCat_name() {
        return cat_name;
    }
}
