package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Penang's news (category 45) under the Domestic section whose id is passed.
 */
public class PostPenang extends PostCategoryNews {

    public PostPenang(Fragment fragment, int id) {
        super(id, "45");
    }
}
