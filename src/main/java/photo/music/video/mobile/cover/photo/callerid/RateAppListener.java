/*
 * Sends the user to this app's listing. It first tries a market: URI built from the running
 * package name, and retries with the https store address only when no activity resolves it.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page, or its web page when no store app takes the market URI.
 */
class RateAppListener implements View.OnClickListener {
	final Video_Caller_Back_Activity activity;

	RateAppListener(Video_Caller_Back_Activity video_Caller_Back_Activity) {
		this.activity = video_Caller_Back_Activity;
	}

	@Override
	public void onClick(View v) {
		String packageName = activity.getPackageName();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
