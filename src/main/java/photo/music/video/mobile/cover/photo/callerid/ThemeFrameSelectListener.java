/*
 * Records the tapped frame and opens the image editor. The position goes to the static
 * ThemeGrid.selectedIndex and, together with a frame name, into the MyPref preferences before
 * ImageEditing starts; the grid's ad is then shown.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ThemeFrameSelectListener implements AdapterView.OnItemClickListener {
	final ThemeGrid grid;

	ThemeFrameSelectListener(ThemeGrid themeGrid) {
		this.grid = themeGrid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ThemeGrid.selectedIndex = position;
		// Names are one-based, so position 0 becomes frame1 and position 4 becomes frame5.
		String frameName = "frame" + Integer.toString(position + 1);
		this.grid.prefs = this.grid.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);
		this.grid.prefsEditor = this.grid.prefs.edit();
		this.grid.prefsEditor.putInt("frame_pos", ThemeGrid.selectedIndex);
		this.grid.prefsEditor.putString("frame", frameName);
		// commit writes synchronously, so both values are stored before ImageEditing starts.
		this.grid.prefsEditor.commit();

		Intent intent = new Intent(this.grid, ImageEditing.class);
		this.grid.startActivity(intent);

		this.grid.showAd();
	}
}
