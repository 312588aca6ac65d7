/*
 * Robolectric tests of the splash screen's permission flow. A launch asks for three permissions;
 * once they are granted, MainActivity starts once about three seconds later. A denial that may be
 * explained shows a dialog whose OK asks again and whose cancel closes the splash; a final denial
 * only toasts. Each test moves time with idle, so delayed work runs only when the test lets it.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Moves the main looper's clock forward and runs every task due within that time.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void grantedOpensMainExactlyOnceThreeSecondsAfterNoFill() throws Exception {
		Activity splash = AppStart.launch();
		assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
		AppStart.answerPermissions(splash, true);
		// Nothing is started at 2.9 s but MainActivity is by 3.1 s, pinning the start delay
		// between the two.
		idle(2900);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		idle(200);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Ten more seconds with no second start shows the start happens only once.
		idle(10000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void rationaleDialogOkAsksAgainOrGoesOnOnceGrantedAndCancelCloses() throws Exception {
		// Makes the camera denial count as one the app may explain, so the dialog appears instead
		// of the settings toast.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
		Activity splash = AppStart.launch();
		ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
		AppStart.answerPermissions(splash, false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog button clicks are handled through a posted message, so the looper must run before
		// the new request can be seen.
		idle(0);
		// A different request object means OK asked again rather than keeping the old one.
		assertNotSame(first, shadowOf(splash).getLastRequestedPermission());

		AppStart.answerPermissions(splash, false);
		// Granted before OK, so this OK goes on to the main screen instead of asking again.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(3100);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		Activity again = AppStart.launch();
		AppStart.answerPermissions(again, false);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(again.isFinishing());
	}

	@Test
	public void deniedForGoodOnlyToastsAndAnEmptyResultDoesNothing() throws Exception {
		Activity splash = AppStart.launch();
		// Android hands empty arrays when a request is interrupted. The test expects neither a
		// toast nor a dialog for it.
		splash.onRequestPermissionsResult(102, new String[0], new int[0]);
		assertNull(ShadowToast.getLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		AppStart.answerPermissions(splash, false);
		assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
		// After the final denial, eleven seconds pass with no main screen and no dialog.
		idle(11000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
