/*
 * Sends Show_MyWork's image and share text straight to WhatsApp with an ACTION_SEND intent
 * restricted to that package, and attaches the image as a file URI built from its path.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class WorkWhatsAppShareListener implements View.OnClickListener {
	final Show_MyWork activity;

	WorkWhatsAppShareListener(Show_MyWork show_MyWork) {
		this.activity = show_MyWork;
	}

	@Override
	public void onClick(View v) {
		// An ActivityNotFoundException means WhatsApp is not installed and gets its own toast; any
		// other exception shows its own message instead.
		try {

			Intent share = new Intent(android.content.Intent.ACTION_SEND);

			share.setPackage("com.whatsapp");
			share.setType("image/*");

			share.putExtra(android.content.Intent.EXTRA_TEXT,
					activity.shareText);
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));

			activity.startActivity(share);

		} catch (ActivityNotFoundException anfe) {

			Toast.makeText(activity, "Whatsapp App is not Found",
					Toast.LENGTH_SHORT).show();

		} catch (Exception e) {

			Toast.makeText(activity, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
