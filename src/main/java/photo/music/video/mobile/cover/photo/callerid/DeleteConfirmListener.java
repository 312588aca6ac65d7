/*
 * Runs when the user confirms a deletion: it deletes the file at the owning screen's image path,
 * then returns result code 10 and closes that screen.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final DeleteFileClickListener owner;

	DeleteConfirmListener(DeleteFileClickListener deleteFileClickListener) {
		this.owner = deleteFileClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File file = new File(this.owner.activity.imagePath);
		boolean deleted = file.delete();

		// The toast shows only on success; a failed delete still sets result 10 and finishes, so
		// the caller gets the same code either way.
		if (deleted == true) {
			Toast.makeText(this.owner.activity, "Creation deleted.",
					Toast.LENGTH_SHORT).show();
		}

		Intent intent = new Intent();

		this.owner.activity.setResult(10, intent);

		finish();
	}

	private void finish() {
		this.owner.activity.finish();
	}
}
