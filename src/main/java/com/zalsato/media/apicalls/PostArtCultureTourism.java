package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Art & Culture news (category 30) under the Special Interest section whose id is passed.
 */
public class PostArtCultureTourism extends PostCategoryNews {

    public PostArtCultureTourism(Fragment fragment, int id) {
        super(id, "30");
    }
}
