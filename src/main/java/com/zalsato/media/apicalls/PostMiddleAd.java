/*
 * Passes "middle" to the PostAd constructor; PostTopBanner passes "top".
 */
package com.zalsato.media.apicalls;

/**
 * Home's middle ad.
 */
public class PostMiddleAd extends PostAd {

    public PostMiddleAd() {
        super("middle");
    }
}
