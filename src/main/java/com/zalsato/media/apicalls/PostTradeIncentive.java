package com.zalsato.media.apicalls;

import androidx.fragment.app.Fragment;

/**
 * Trade Incentives (category 50) under the Features section whose id is passed.
 */
public class PostTradeIncentive extends PostCategoryNews {

    public PostTradeIncentive(Fragment fragment, int id) {
        super(id, "50");
    }
}
