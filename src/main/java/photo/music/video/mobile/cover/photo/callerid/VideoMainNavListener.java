/*
 * Leaves the exit screen for MainActivity: the main screen starts with the application context,
 * and the exit screen finishes so it does not stay in the back stack.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;
import android.view.View;

class VideoMainNavListener implements View.OnClickListener {
	final Video_Caller_Back_Activity activity;

	VideoMainNavListener(Video_Caller_Back_Activity video_Caller_Back_Activity) {
		this.activity = video_Caller_Back_Activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		intent = new Intent(activity.getApplicationContext(),
				MainActivity.class);

		activity.startActivity(intent);

		activity.finish();
	}
}
