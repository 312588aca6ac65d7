/*
 * Shares Show_MyWork's image and share text with the Facebook app through an ACTION_SEND intent
 * pinned to that app's package. The image is first copied into the media store so a content URI
 * can be shared. A missing Facebook app, or any failure while adding the image, ends in a toast
 * instead of an intent.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.FileNotFoundException;

class WorkFacebookShareListener implements View.OnClickListener {
	final Show_MyWork activity;

	WorkFacebookShareListener(Show_MyWork show_MyWork) {
		this.activity = show_MyWork;
	}

	@Override
	public void onClick(View v) {
		String packagename = "com.facebook.katana";

		// A null launch intent is taken as the sign that the package is not installed, so the
		// share is skipped.
		Intent LaunchIntent = activity.getPackageManager()
				.getLaunchIntentForPackage(packagename);

		if (LaunchIntent != null) {

			Intent intent = new Intent();

			intent.setAction(Intent.ACTION_SEND);

			intent.setPackage(packagename);

			try {
				intent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						activity.shareText);

				// The image file is inserted into MediaStore and its returned URI is shared. A
				// missing file, or an insert that returns no URI, ends in a toast.
				String inserted = MediaStore.Images.Media.insertImage(
						activity.getContentResolver(),
						activity.imagePath,
						"I am Happy",
						"Share happy !");
				if (inserted == null)
					throw new FileNotFoundException("The image could not be added to the gallery");
				intent.putExtra(
						Intent.EXTRA_STREAM,
						Uri.parse(inserted));

				intent.setType("image/*");

				// Lets the receiving app read the media store URI it is handed.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				activity.startActivity(intent);

			} catch (FileNotFoundException e) {

				Toast.makeText(activity, e.getMessage(),
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(activity, "Facebook App is not Found.",
					Toast.LENGTH_SHORT).show();
		}

	}
}
