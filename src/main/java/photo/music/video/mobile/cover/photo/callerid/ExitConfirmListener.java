/*
 * Each listener is tied to one exit-screen instance and finishes only that instance; the btnYes
 * test checks isFinishing on it afterwards.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

/**
 * Closes the app by finishing the exit screen, the only screen still open there.
 */
class ExitConfirmListener implements View.OnClickListener {
	final Video_Caller_Back_Activity activity;

	ExitConfirmListener(Video_Caller_Back_Activity video_Caller_Back_Activity) {
		this.activity = video_Caller_Back_Activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
