package com.valmerio.headsoccer.utils.gdpr;

import com.valmerio.headsoccer.utils.CONSTANTS;

import ads.AdBanner;

// Puts one banner of the ad network into CONSTANTS.adContainer; the page may ask from its own thread.
public class BannerLoader {

    public BannerLoader() {
        // addView must run on the UI thread, and the page's JavaScript calls come from another
        // thread.
        CONSTANTS.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CONSTANTS.adContainer.addView(new AdBanner(CONSTANTS.currentActivity));
            }
        });
    }
}
