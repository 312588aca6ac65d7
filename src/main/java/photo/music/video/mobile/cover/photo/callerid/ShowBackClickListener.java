/*
 * Makes a tap on ShowActivity's back control behave like the system Back key.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

class ShowBackClickListener implements View.OnClickListener {
	final ShowActivity activity;

	ShowBackClickListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
