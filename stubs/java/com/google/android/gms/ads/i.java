/*
 * Stand-in for the ad service's interstitial under the name the app calls (not rebuilt). No ad
 * ever fills: each load answers onAdFailedToLoad(3) (no fill) to the listener set at that time,
 * posted on the main thread; d() is always false and g() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private static final int ERROR_CODE_NO_FILL = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    public void a(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean d() {
        return false;
    }

    public void g() {
    }
}
