/*
 * Robolectric tests of the screen that shows a saved image. The first test reaches it as a user
 * would, through the editor's save button, then checks its share, WhatsApp, Facebook and back
 * buttons. The other two open it straight on a file written to external storage and check how it
 * scales bitmaps and the decoded image. The helpers open, assertScaled and
 * assertSharedThroughChooser hold the steps the tests share.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

	/** Checks the chooser that the share button of a viewer on the image at path started. */
	static void assertSharedThroughChooser(android.app.Activity viewer, String shareText, String path) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
		// next start and a later check can't see this chooser again.
		viewer.findViewById(R.id.ic_share).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(shareText, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File(path)), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void showsTheSavedImageSharesItAndBackReturnsToANewMainScreen() throws Exception {
		// Gets to the viewer through editor, photo pick and save, so the viewer starts with the
		// extras the editor really sends.
		ImageEditing editor = ImageEditingTest.openEditor(0);
		ImageEditingTest.pickPhoto(editor);
		editor.findViewById(R.id.ivSave).performClick();
		ShowActivity viewer = AppStart.follow(editor, ShowActivity.class);
		// Reached from the editor after a save, the test expects the delete icon to be hidden.
		assertEquals(View.GONE, viewer.findViewById(R.id.ic_delete).getVisibility());
		// The test waits until the image view has a drawable before it reads shareText and
		// imagePath.
		AppStart.waitFor(() -> ((ImageView) viewer.findViewById(R.id.img)).getDrawable() != null);
		assertTrue(viewer.shareText.endsWith("details?id=photo.music.video.mobile.cover.photo.callerid"));
		assertSharedThroughChooser(viewer, viewer.shareText, viewer.imagePath);

		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. The test expects the two not-found toasts while nothing is
		// registered.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		viewer.findViewById(R.id.ic_what).performClick();
		assertEquals("Whatsapp App is not Found", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.ic_face).performClick();
		assertEquals("Facebook App is not Found.", ShadowToast.getTextOfLatestToast());
		// Registers a WhatsApp activity for an image send intent, so the same click now has a
		// target. The test expects it to start directly rather than through the chooser.
		Intent whatsApp = new Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType("image/*");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = "com.whatsapp";
		info.activityInfo.name = "com.whatsapp.ContactPicker";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(whatsApp, info);
		viewer.findViewById(R.id.ic_what).performClick();
		Intent sent = shadowOf(viewer).getNextStartedActivity();
		assertEquals("com.whatsapp", sent.getPackage());
		assertEquals(viewer.shareText, sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File(viewer.imagePath)), sent.getParcelableExtra(Intent.EXTRA_STREAM));

		// Back is expected to finish the whole chain (main screen, grid, editor and viewer) and
		// start a new MainActivity.
		viewer.findViewById(R.id.img_back).performClick();
		assertTrue(MainActivity.instance.isFinishing());
		assertTrue(ThemeGrid.instance.isFinishing());
		assertTrue(editor.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());
	}

	/**
	 * setup() runs create, start and resume, so the viewer has already decoded the file named in
	 * the "Path" extra when this returns.
	 */
	private static ShowActivity open(File image) {
		return Robolectric.buildActivity(ShowActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class).putExtra("Path", image.getPath())).setup().get();
	}

	private static void assertScaled(ShowActivity viewer, int width, int height, int maxWidth, int maxHeight,
			int expectedWidth, int expectedHeight) {
		// Feeds an empty ARGB_8888 bitmap of the given size to scaleBitmap and compares only the
		// result's size.
		Bitmap scaled = viewer.scaleBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), maxWidth, maxHeight);
		assertEquals(expectedWidth, scaled.getWidth());
		assertEquals(expectedHeight, scaled.getHeight());
	}

	@Test
	public void scaleBitmapFitsLandscapeAndPortraitInsideTheBoxKeepingTheirRatio() throws Exception {
		// The 40 by 30 file only lets the activity open; the scaling checks use their own bitmaps.
		ShowActivity viewer = open(ImageEditingTest.writeImage(new File(Environment.getExternalStorageDirectory(), "a.png"), 40, 30));
		// The bitmap takes the tighter of the two limits and keeps its ratio. For 400 by 300 in
		// 108 by 192, width limits: 108 wide, 300·108/400 = 81 high.
		assertScaled(viewer, 400, 300, 108, 192, 108, 81);
		// Here height limits: 100 high, 400·100/300 = 133.33, given as 133.
		assertScaled(viewer, 400, 300, 400, 100, 133, 100);
		// Portrait 300 by 400 in 108 by 192: width still limits, 400·108/300 = 144 high, which
		// fits under 192.
		assertScaled(viewer, 300, 400, 108, 192, 108, 144);
		// Height limits: 200 high, 300·200/400 = 150 wide.
		assertScaled(viewer, 300, 400, 400, 200, 150, 200);
	}

	@Test
	public void sampledDecodeFitsTheImageToTheScreenTurnedAsItsExifSays() throws Exception {
		File dir = Environment.getExternalStorageDirectory();
		// Robolectric's default screen is 320 by 470 pixels. 1400 by 700 is width-bound: 320 wide,
		// 700·320/1400 = 160 high.
		ShowActivity landscape = open(ImageEditingTest.writeImage(new File(dir, "wide.png"), 1400, 700));
		assertEquals(320, landscape.scaledWidth);
		assertEquals(160, landscape.scaledHeight);
		// Height-bound: 470 high, 700·470/1400 = 235 wide.
		ShowActivity portrait = open(ImageEditingTest.writeImage(new File(dir, "tall.png"), 700, 1400));
		assertEquals(235, portrait.scaledWidth);
		assertEquals(470, portrait.scaledHeight);

		File turned = new File(dir, "turned.jpg");
		try (FileOutputStream out = new FileOutputStream(turned)) {
			Bitmap.createBitmap(1400, 700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(turned.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		// saveAttributes writes the orientation tag into the JPEG. The stored 1400 by 700 image
		// must then be fitted as if 700 by 1400, giving the same 235 by 470 as the portrait file.
		exif.saveAttributes();
		ShowActivity rotated = open(turned);
		assertEquals(235, rotated.scaledWidth);
		assertEquals(470, rotated.scaledHeight);
	}
}
