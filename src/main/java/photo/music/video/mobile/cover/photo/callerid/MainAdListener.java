/*
 * Reacts to ad events for the main activity: when an ad closes, it asks the activity to reload
 * one, and the other callbacks are left empty.
 */
package photo.music.video.mobile.cover.photo.callerid;

import com.google.android.gms.ads.AdListener;

/**
 * Handles ad events.
 */
class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }

    @Override
    public void a() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

}
