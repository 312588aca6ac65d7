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
        // OK proceeds, Cancel frees memory and closes the activity, and a neutral button or any
        // other value does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                this.activity.proceed();
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                System.gc();
                this.activity.finish();
                break;
            }
            case DialogInterface.BUTTON_NEUTRAL: {
                break;
            }
        }
    }
}
