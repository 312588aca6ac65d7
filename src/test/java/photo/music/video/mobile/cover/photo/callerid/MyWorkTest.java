/*
 * Robolectric tests of the saved-work screens. openMyWork writes small PNGs into the Photo Frames
 * folder before launching, so MyWork finds them when it builds its grid. The tests check listing
 * order and the result code 10 that makes MyWork rescan. In Show_MyWork they check the back
 * button, sharing, the messages when sharing apps are missing, and the delete confirmation, which
 * removes the file and returns 10.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

	/** Saves images in the app's folder and opens My Work from the main screen. */
	private static MyWork openMyWork(String... names) throws Exception {
		for (String name : names) {
			// Each image is 48 by 80 pixels and is written under Photo Frames on external storage.
			ImageEditingTest.writeImage(new File(Environment.getExternalStorageDirectory(), "Photo Frames/" + name), 48, 80);
		}
		MainActivity main = AppStart.launchToMain();
		AppStart.clickText(main, "My Work");
		return AppStart.follow(main, MyWork.class);
	}

	@Test
	public void listsTheSavedImagesInReverseListingOrderAndRescansOnResult10() throws Exception {
		MyWork work = openMyWork("Image-1.png", "Image-2.png", "Image-3.png");
		GridView grid = (GridView) work.findViewById(R.id.WorkImageGrid);
		// The expected order comes from listFiles itself rather than from the names, since that
		// order is not defined by name.
		File[] listed = new File(Environment.getExternalStorageDirectory(), "Photo Frames").listFiles();
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// Grid position i shows listed[2 - i], the listing reversed; with three files,
			// position 0 is listed[2].
			assertEquals(listed[2 - i].getAbsolutePath(), grid.getAdapter().getItem(i));
		}
		AppStart.waitFor(() -> grid.getChildCount() == 3 && ((ImageView) grid.getChildAt(2)).getDrawable() != null);

		// Position 1 is listed[1] in the reversed order. Opening it stores its path in the static
		// MyWork.folderName.
		grid.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult open = shadowOf(work).getNextStartedActivityForResult();
		assertEquals(Show_MyWork.class.getName(), open.intent.getComponent().getClassName());
		assertEquals(10, open.requestCode);
		assertEquals(listed[1].getAbsolutePath(), MyWork.folderName);
		// The file is removed behind the screen's back to see which result makes it rescan.
		listed[1].delete();
		// A cancelled result leaves the grid at three.
		shadowOf(work).callOnActivityResult(10, Activity.RESULT_CANCELED, null);
		assertEquals(3, grid.getAdapter().getCount());
		// Result code 10 rescans, so the grid drops to the two remaining files.
		shadowOf(work).callOnActivityResult(10, 10, null);
		assertEquals(2, ((GridView) work.findViewById(R.id.WorkImageGrid)).getAdapter().getCount());
	}

	@Test
	public void savedImageSharesAndDeleteAsksThenDeletesAndReturns10() throws Exception {
		MyWork work = openMyWork("Image-7.png", "Image-8.png");
		((GridView) work.findViewById(R.id.WorkImageGrid)).performItemClick(null, 0, 0);
		// Show_MyWork is built from the recorded intent. A first instance checks that back
		// finishes, and a second instance is used for the rest of the test.
		ShadowActivity.IntentForResult open = shadowOf(work).getNextStartedActivityForResult();
		Show_MyWork closed = Robolectric.buildActivity(Show_MyWork.class, open.intent).setup().get();
		closed.findViewById(R.id.img_back).performClick();
		assertTrue(closed.isFinishing());
		Show_MyWork show = Robolectric.buildActivity(Show_MyWork.class, open.intent).setup().get();
		// MyWork.folderName still holds the path of the opened image.
		File image = new File(MyWork.folderName);
		AppStart.waitFor(() -> ((ImageView) show.findViewById(R.id.img)).getDrawable() != null);
		assertEquals(View.VISIBLE, show.findViewById(R.id.ic_delete).getVisibility());
		ShowActivityTest.assertSharedThroughChooser(show, show.shareText, image.getPath());
		// With checkActivities on, intents for apps that are not installed fail to start, which
		// leads to the not-found toasts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		show.findViewById(R.id.ic_what).performClick();
		assertEquals("Whatsapp App is not Found", ShadowToast.getTextOfLatestToast());
		show.findViewById(R.id.ic_face).performClick();
		assertEquals("Facebook App is not Found.", ShadowToast.getTextOfLatestToast());
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.katana.Main";
		// A launcher entry for that package makes the app count as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.facebook.katana"), facebook);
		// With the app present and the stub provider registered, this click is expected to end in
		// the gallery failure toast.
		Robolectric.setupContentProvider(ImageEditingTest.MediaProvider.class, MediaStore.AUTHORITY);
		show.findViewById(R.id.ic_face).performClick();
		assertEquals("The image could not be added to the gallery", ShadowToast.getTextOfLatestToast());

		show.findViewById(R.id.ic_delete).performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// The title is read from the support library's alertTitle view, because the dialog is an
		// appcompat AlertDialog.
		assertEquals("Delete File ?", ((TextView) ask.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		// Choosing No keeps both the file and the screen.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertTrue(image.exists());
		assertFalse(show.isFinishing());

		// Choosing Yes deletes the file, shows a toast, sets result 10 and finishes.
		show.findViewById(R.id.ic_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(image.exists());
		assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
		assertEquals(10, shadowOf(show).getResultCode());
		assertTrue(show.isFinishing());
		// Passing that result to MyWork rescans the folder, which leaves one image.
		shadowOf(work).receiveResult(open.intent, 10, shadowOf(show).getResultIntent());
		assertEquals(1, ((GridView) work.findViewById(R.id.WorkImageGrid)).getAdapter().getCount());
	}
}
