/*
 * Stand-in for the ad service's banner view (not rebuilt). No ad ever fills, so it stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, so no banner ever shows; the real AdView sends the request and displays
     * the returned ad.
     */
    public void loadAd(AdRequest request) {
    }
}
