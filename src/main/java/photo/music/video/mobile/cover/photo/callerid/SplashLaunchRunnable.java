/*
 * Opens MainActivity from the splash screen and finishes it, but only while canLaunch is set;
 * clearing the flag first stops the other launch paths from repeating the launch.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final SplashActivity activity;

    SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.canLaunch) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.canLaunch = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
