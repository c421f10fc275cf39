package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Agri & Eco Tourism news (category 29) under the Special Interest section whose id is passed.
 */
public class PostAgriEcoTourism extends PostCategoryNews {

    public PostAgriEcoTourism(Fragment fragment, int id) {
        super(id, "29");
    }
}
