/*
 * Reacts to ad events for MyWork: when an ad closes, it asks that screen to reload one, and load
 * failures are ignored.
 */
package photo.music.video.mobile.cover.photo.callerid;

import com.google.android.gms.ads.AdListener;

/**
 * Handles ad events.
 */
class MyWorkAdListener extends AdListener {

    final MyWork work;

    MyWorkAdListener(MyWork work) {
        this.work = work;
    }

    @Override
    public void onAdClosed() {
        work.reloadAd();
    }

    @Override
    public void a() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

}
