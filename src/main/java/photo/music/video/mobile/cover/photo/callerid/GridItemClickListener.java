/*
 * Opens a themed dialog for the tapped grid cell, titled with the app's name and asking whether to
 * open it in Google Play. The stored position is used to read the entry from the adapter's list;
 * Yes goes to PlayStorePositiveListener with that position and No goes to DialogCancelListener.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.AlertDialog;
import android.view.View;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

class GridItemClickListener implements View.OnClickListener {
	final GridItemAdapter adapter;
	private final int position;

	GridItemClickListener(GridItemAdapter gridItemAdapter, int position) {
		this.adapter = gridItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {

		new AlertDialog.Builder(this.adapter.activity,
				R.style.CustomDialogTheme)
				.setTitle(
						((AppItem)
								this.adapter.items.get(position))
								.getAppName())
				.setMessage(
						"Do you want to open "
								+ ((AppItem)
										this.adapter.items
												.get(position))
										.getAppName()
								+ " in Google Play Store?")
				.setPositiveButton("Yes", new PlayStorePositiveListener(this, position))
				.setNegativeButton("No",  new DialogCancelListener(this)).show();
	}
}
