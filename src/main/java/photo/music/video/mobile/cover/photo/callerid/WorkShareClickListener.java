/*
 * Click handler for the saved-work screen: it reuses ShowShareClickListener.share with
 * Show_MyWork's shareText and imagePath, read again on each click.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

/**
 * Shares the text and image with any app the user picks from a chooser.
 */
class WorkShareClickListener implements View.OnClickListener {
	final Show_MyWork activity;

	WorkShareClickListener(Show_MyWork show_MyWork) {
		this.activity = show_MyWork;
	}

	@Override
	public void onClick(View v) {
		ShowShareClickListener.share(activity, activity.shareText, activity.imagePath);
	}
}
