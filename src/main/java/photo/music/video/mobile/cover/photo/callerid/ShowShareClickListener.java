/*
 * Click handler for the show screen: it reads the activity's shareText and imagePath at click time
 * and hands them to share, which WorkShareClickListener reuses.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the text and image with any app the user picks from a chooser.
 */
class ShowShareClickListener implements View.OnClickListener {
	final ShowActivity activity;

	ShowShareClickListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		share(activity, activity.shareText, activity.imagePath);
	}

	static void share(Activity activity, String shareText, String imagePath) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_TEXT, shareText);
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
