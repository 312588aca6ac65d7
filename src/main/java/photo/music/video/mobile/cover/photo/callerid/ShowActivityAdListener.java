/*
 * Reacts to an ad shown on ShowActivity: once the ad is closed, MainActivity starts and
 * ShowActivity finishes, while load success and failure are ignored.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ShowActivityAdListener extends AdListener {
	final ShowActivity activity;

	ShowActivityAdListener(ShowActivity activity) {
		this.activity = activity;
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
