/*
 * Asks for confirmation before a saved creation is deleted; Yes hands off to
 * DeleteConfirmListener, while No has a null listener, so that button only closes the dialog.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteFileClickListener implements View.OnClickListener {
	final Show_MyWork activity;

	DeleteFileClickListener(Show_MyWork show_MyWork) {
		this.activity = show_MyWork;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.activity);
		builder.setTitle("Delete File ?")
				.setMessage("Are you sure you want to delete Your Creation?. You will lose it permanently.")
				.setPositiveButton("Yes", new DeleteConfirmListener(this)).setNegativeButton("No", null).show();
	}
}
