package com.zalsato.media.apicalls;

import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

/**
 * A request whose answer is a list of news; subclasses say which list.
 */
public abstract class PostNewsList extends BaseServiceable<ArrayList<NewsList>> {

    public ArrayList<NewsList> getNewsLists() {
        return getData();
    }
}
