/*
 * Stand-in for the ad service's listener (not rebuilt): every callback is empty.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void a() {
    }
}
