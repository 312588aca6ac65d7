/*
 * Runs three seconds after a failed ad load and opens MainActivity unless canLaunch was already
 * cleared; clearing it here stops the ad-close path from launching again.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;

class SplashDelayedLaunch implements Runnable {
    final SplashAdListener owner;

    SplashDelayedLaunch(SplashAdListener splashAdListener) {
        this.owner = splashAdListener;
    }

    @Override
    public void run() {
        if (this.owner.activity.canLaunch) {
            Intent intent = new Intent(this.owner.activity, MainActivity.class);
            this.owner.activity.canLaunch = false;
            this.owner.activity.startActivity(intent);
            this.owner.activity.finish();
        }
    }
}
