/*
 * Reacts to an ad shown on Show_MyWork: once the ad is closed, MainActivity starts and Show_MyWork
 * finishes, while load success and failure are ignored.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ShowMyWorkAdListener extends AdListener {
	final Show_MyWork activity;

	ShowMyWorkAdListener(Show_MyWork show_MyWork) {
		this.activity = show_MyWork;
	}

	@Override
	public void onAdFailedToLoad(int arg0) {

	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdClosed() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
