/*
 * Makes a tap on Show_MyWork's back control behave like the system Back key.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

class ShowMyWorkBackListener implements View.OnClickListener {
	final Show_MyWork activity;

	ShowMyWorkBackListener(Show_MyWork show_MyWork) {
		this.activity = show_MyWork;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
