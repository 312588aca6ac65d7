/*
 * Robolectric test and shared helpers that drive the app from its launcher entry to the main
 * screen. launchToMain calls launch, answers the splash's permission request, and then advances
 * the looper four seconds. After that, follow checks that the splash started MainActivity and
 * builds it from that intent. The other test classes reuse these helpers, including waitFor and
 * clickText, to reach their own screens.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's launcher activity, the three permissions
 * granted at its request, the main looper run past the splash until MainActivity is up. Writes
 * that screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		MainActivity main = launchToMain();
		View screen = main.getWindow().getDecorView();
		// setup has already laid out the decor view, so its width and height give the bitmap size.
		// The target folder must exist for the stream to open.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target", "app-start.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Launches the app and returns its main screen once the splash has handed over to it. */
	static MainActivity launchToMain() throws Exception {
		Activity splash = launch();
		answerPermissions(splash, true);
		// Advances the paused main looper's clock so the splash's delayed messages run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return follow(splash, MainActivity.class);
	}

	/** Answers the activity's pending permission request as the user would, all granted or all denied. */
	static void answerPermissions(Activity activity, boolean grant) {
		// Robolectric records a permission request as a started activity that carries the
		// requested names.
		Intent request = shadowOf(activity).getNextStartedActivity();
		String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		// A new int array holds zeros, which equals PERMISSION_GRANTED, so the grant branch only
		// has to register the permissions with the application.
		int[] results = new int[names.length];
		if (grant) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
		} else {
			Arrays.fill(results, PackageManager.PERMISSION_DENIED);
		}
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
	}

	/** Builds the screen that from started last, with the intent it started it with. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails when the next recorded start is not the expected class.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Runs the main looper while other threads work, until done holds or twenty seconds pass. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 400 rounds of 50 milliseconds give the twenty-second limit. Each round first runs queued
		// main-looper work, so callbacks posted from background threads can land.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Checked once more after the loop, so a timeout fails the test.
		assertTrue(done.getAsBoolean());
	}

	/** Clicks the view that shows the given text. */
	static void clickText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Only the first match is clicked; no match throws IndexOutOfBoundsException.
		found.get(0).performClick();
	}

	/** Starts the manifest's launcher activity with the launcher's intent. */
	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent names the launcher activity, so its class is loaded by name in order
		// to build it.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}
}
