/*
 * Drives the splash screen's interstitial ad and the move to MainActivity. The canLaunch flag is
 * shared with SplashDelayedLaunch and the splash activity; each path checks it and clears it
 * before starting MainActivity, so only the first of these paths opens the main screen.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown only while launching is still allowed, so it does not appear after the
        // app has already moved on.
        if (this.activity.interstitialAd.isLoaded()) {
            if (this.activity.canLaunch) {
                this.activity.interstitialAd.show();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failed load waits 3000 ms and then moves on without an ad.
        new Handler().postDelayed(new SplashDelayedLaunch(this), 3000);
    }

    @Override
    public void onAdClosed() {
        if (this.activity.canLaunch) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.canLaunch = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
