/*
 * Opens the chosen app's Play Store page, first through the market scheme and, if no installed app
 * handles that, through the store's web address.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

class PlayStorePositiveListener implements
		android.content.DialogInterface.OnClickListener {
	final GridItemClickListener parent;
	private final int position;

	PlayStorePositiveListener(GridItemClickListener gridItemClickListener, int position) {
		this.parent = gridItemClickListener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			this.parent.adapter.activity.context
					.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ ((AppItem) this.parent.adapter.items
											.get(position))
											.getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			this.parent.adapter.activity.context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ ((AppItem) this.parent.adapter.items
									.get(position)).getPackageName())));
			// The dialog is dismissed here only on the fallback path.
			dialog.dismiss();
		}
	}
}
