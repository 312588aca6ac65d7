/*
 * Stand-in for the ad service's request builder under the name the app calls (not rebuilt).
 */
package com.google.android.gms.ads;

public class f {
    public AdRequest a() {
        return new AdRequest();
    }
}
