package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Pahang's news (category 43) under the Domestic section whose id is passed.
 */
public class PostPahang extends PostCategoryNews {

    public PostPahang(Fragment fragment, int id) {
        super(id, "43");
    }
}
