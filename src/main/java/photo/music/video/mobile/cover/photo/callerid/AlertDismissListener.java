/*
 * Closes the alert dialog it was built with when its button is pressed; the activity reference is
 * stored, but the click only acts on the saved dialog.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AlertDismissListener
implements DialogInterface.OnClickListener {

    final Video_Caller_Back_Activity activity;
    private final AlertDialog dialog;

    AlertDismissListener(Video_Caller_Back_Activity video_Caller_Back_Activity, AlertDialog alertDialog) {
    	this.activity = video_Caller_Back_Activity;
    	this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
