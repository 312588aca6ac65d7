/*
 * Asks ThemeGrid to load a fresh ad each time the current one is closed; load success and failure
 * do nothing.
 */
package photo.music.video.mobile.cover.photo.callerid;

import com.google.android.gms.ads.AdListener;

class ThemeGridAdListener extends AdListener {
	final ThemeGrid grid;

	ThemeGridAdListener(ThemeGrid themeGrid) {
		this.grid = themeGrid;
	}

	@Override
	public void onAdFailedToLoad(int arg0) {
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdClosed() {
		grid.reloadAd();
	}
}
