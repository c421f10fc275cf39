package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * The news of the category id that Hospitality passes.
 */
public class PostHospitality extends PostCategoryNews {

    public PostHospitality(Fragment fragment, int id) {
        super(null, String.valueOf(id));
    }
}
