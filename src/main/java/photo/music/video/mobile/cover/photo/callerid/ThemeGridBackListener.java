/*
 * Sends a tap on the grid screen's back control to that screen's Back handling.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

class ThemeGridBackListener implements View.OnClickListener {
	final ThemeGrid grid;

	ThemeGridBackListener(ThemeGrid themeGrid) {
		this.grid = themeGrid;
	}

	@Override
	public void onClick(View v) {
		this.grid.onBackPressed();
	}
}
