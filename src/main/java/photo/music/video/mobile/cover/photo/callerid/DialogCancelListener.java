/*
 * Closes the Play Store prompt when the user answers No, leaving the app list as it was.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.DialogInterface;

class DialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final GridItemClickListener parent;

	DialogCancelListener(GridItemClickListener gridItemClickListener) {
		this.parent = gridItemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
