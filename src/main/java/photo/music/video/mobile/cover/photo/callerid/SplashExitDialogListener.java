package photo.music.video.mobile.cover.photo.callerid;

import android.content.DialogInterface;

class SplashExitDialogListener
implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 proceeds, -2 frees memory and closes the activity, and -3 or any other value does
        // nothing.
        switch (which) {
            case -1: {
                this.activity.proceed();
                break;
            }
            case -2: {
                System.gc();
                this.activity.finish();
                break;
            }
            case -3: {
                break;
            }
        }
    }
}
