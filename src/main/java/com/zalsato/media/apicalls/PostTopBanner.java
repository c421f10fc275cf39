/*
 * Passes "top" to the PostAd constructor, as PostMiddleAd passes "middle".
 */
package com.zalsato.media.apicalls;

/**
 * Home's banner.
 */
public class PostTopBanner extends PostAd {

    public PostTopBanner() {
        super("top");
    }
}
