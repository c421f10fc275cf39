package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Golf Tourism news (category 27) under the Special Interest section whose id is passed.
 */
public class PostGolfTourism extends PostCategoryNews {

    public PostGolfTourism(Fragment fragment, int id) {
        super(id, "27");
    }
}
