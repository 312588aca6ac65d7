/*
 * Robolectric tests of the exit screen, which is reached by pressing Back on the main screen. With
 * a local stub app directory running, one test checks that each grid shows three distinct apps
 * from its served list and that a card asks before opening the app's store page. The offline tests
 * check the connection alert, the short-list handling of the pick tasks, and the Yes, No and Rate
 * buttons.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
	/**
	 * Packages the stub is expected to serve for new releases. Two of them also appear in
	 * POPULAR_APPS, so the two grids may share apps.
	 */
	private static final List<String> EXIT_APPS = Arrays.asList("example.apps.skynotes", "example.apps.leafdiary",
			"example.apps.sunalarm", "example.apps.rosecards");
	private static final List<String> POPULAR_APPS = Arrays.asList("example.apps.stonepuzzle", "example.apps.waveradio",
			"example.apps.skynotes", "example.apps.sunalarm");

	/** Opens the exit screen as Back on the main screen does, online or not. */
	private static Video_Caller_Back_Activity openExitScreen(boolean online) throws Exception {
		MainActivity main = AppStart.launchToMain();
		if (!online) {
			// Clearing the active network before Back makes the exit screen find no connection
			// when it is created.
			shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		main.onBackPressed();
		return AppStart.follow(main, Video_Caller_Back_Activity.class);
	}

	/** Lets a browser answer the given address, so a store page falls back to it. */
	private static void installBrowserFor(String address) {
		// Registering a ResolveInfo for exactly this ACTION_VIEW intent lets it resolve once
		// checkActivities is on.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "example.browser";
		browser.activityInfo.name = "example.browser.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the work queued by the click before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Set<String> shownPackages(GridView grid, List<String> served) {
		Set<String> packages = new HashSet<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			packages.add(((AppItem) grid.getAdapter().getItem(i)).getPackageName());
		}
		// Exactly three cells and three distinct packages are required, so a duplicate pick fails
		// here, and each package must come from the served list.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(3, packages.size());
		assertTrue(served.containsAll(packages));
		return packages;
	}

	@Test
	public void onlineEachGridShowsThreeOtherAppsFromItsListThatOpenInTheStore() throws Exception {
		// Runs the stub directory's single source file in a separate Java process, with its
		// combined output written to target/app-directory.log.
		Process directory = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/AppDirectory.java").redirectErrorStream(true)
				.redirectOutput(new File("target/app-directory.log")).start();
		try {
			// Polls up to 200 times at 100 milliseconds, about twenty seconds, for the stub to
			// accept connections.
			for (int i = 0; i < 200 && !listening(); i++) {
				Thread.sleep(100);
			}
			Video_Caller_Back_Activity exit = openExitScreen(true);
			GridView first = (GridView) exit.findViewById(R.id.new_release_gridlist);
			GridView second = (GridView) exit.findViewById(R.id.top_chart_gridlist);
			// The adapters appear only once the pick tasks' messages are handled, so the test
			// waits instead of reading them at once.
			AppStart.waitFor(() -> first.getAdapter() != null && second.getAdapter() != null);
			shownPackages(first, EXIT_APPS);
			shownPackages(second, POPULAR_APPS);
			Set<String> loaded = new HashSet<>();
			for (AppItem item : exit.newReleaseItems) {
				loaded.add(item.getPackageName());
			}
			// newReleaseItems holds every loaded entry, so it must match the whole served list,
			// not just the three shown.
			assertEquals(new HashSet<>(EXIT_APPS), loaded);
			// Waiting for the third cell's icon in each grid ensures the grids have built all
			// three cells and loaded icons into them.
			AppStart.waitFor(() -> first.getChildCount() == 3 && second.getChildCount() == 3
					&& ((ImageView) first.getChildAt(2).findViewById(R.id.ivApp)).getDrawable() != null
					&& ((ImageView) second.getChildAt(2).findViewById(R.id.ivApp)).getDrawable() != null);

			AppItem app = (AppItem) first.getAdapter().getItem(0);
			first.getChildAt(0).findViewById(R.id.card_view).performClick();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			// The question is built from the clicked app's name.
			assertEquals("Do you want to open " + app.getAppName() + " in Google Play Store?", shadowOf(ask).getMessage());
			click(ask, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(ask.isShowing());
			// Choosing No closes the dialog and starts nothing.
			assertNull(shadowOf(exit).getNextStartedActivity());
			first.getChildAt(0).findViewById(R.id.card_view).performClick();
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(exit).getNextStartedActivity().getData());

			// This fallback address uses http, unlike the https one in RateAppListener, so the
			// browser is registered for exactly this string.
			String page = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
			installBrowserFor(page);
			// With checkActivities on, starting the unresolved market: intent throws, so the card
			// falls back to the web page.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
			first.getChildAt(0).findViewById(R.id.card_view).performClick();
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			assertEquals(Uri.parse(page), shadowOf(exit).getNextStartedActivity().getData());
		} finally {
			// Destroying the process and then waiting for it ensures the stub is gone before the
			// next test starts.
			directory.destroy();
			directory.waitFor();
		}
	}

	private static boolean listening() {
		// Any successful connection to local port 80 counts as the stub being up; a refused
		// connection lands in the catch.
		try (Socket socket = new Socket("127.0.0.1", 80)) {
			return true;
		} catch (java.io.IOException e) {
			return false;
		}
	}

	@Test
	public void listsOfFewerThanThreeAppsShowThemAllWithoutHanging() throws Exception {
		Video_Caller_Back_Activity exit = openExitScreen(false);
		// Both list addresses point somewhere with nothing to serve, and the counts of 1 and 2
		// expected below match the items added by hand.
		exit.newReleaseUrl = exit.topChartUrl = "http://www.appdirectory.example/none";
		exit.newReleaseItems.add(new AppItem());
		exit.topChartItems.add(new AppItem());
		exit.topChartItems.add(new AppItem());
		// The picks run on a daemon thread that is joined for at most ten seconds, so an endless
		// redraw loop fails the isAlive check instead of hanging the run.
		Thread picks = new Thread(() -> {
			new RandomNewReleaseTask(exit).pickRandomItems();
			new RandomPicksTask(exit).pickRandomItems();
		});
		picks.setDaemon(true);
		picks.start();
		picks.join(10000);
		assertFalse(picks.isAlive());
		// Handles the messages posted by the two tasks, which set the grid adapters.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((GridView) exit.findViewById(R.id.new_release_gridlist)).getAdapter().getCount());
		assertEquals(2, ((GridView) exit.findViewById(R.id.top_chart_gridlist)).getAdapter().getCount());
	}

	@Test
	public void offlineShowsOnlyTheAlertWhoseOkClosesIt() throws Exception {
		Video_Caller_Back_Activity exit = openExitScreen(false);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage());
		click(alert, DialogInterface.BUTTON_POSITIVE);
		assertFalse(alert.isShowing());
		// A grid with no adapter shows that no picks were displayed.
		assertNull(((GridView) exit.findViewById(R.id.new_release_gridlist)).getAdapter());
	}

	@Test
	public void yesClosesNoReturnsToMainAndRateOpensThisAppsStorePage() throws Exception {
		Video_Caller_Back_Activity exit = openExitScreen(false);
		String own = exit.getPackageName();
		// Without checkActivities, Robolectric records the market: intent as started even though
		// nothing resolves it.
		exit.findViewById(R.id.btnRate).performClick();
		assertEquals(Uri.parse("market://details?id=" + own), shadowOf(exit).getNextStartedActivity().getData());
		// Here the fallback is https, matching RateAppListener.
		String page = "https://play.google.com/store/apps/details?id=" + own;
		installBrowserFor(page);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		exit.findViewById(R.id.btnRate).performClick();
		assertEquals(Uri.parse(page), shadowOf(exit).getNextStartedActivity().getData());

		exit.findViewById(R.id.btnNo).performClick();
		// No returns by starting MainActivity and finishing the exit screen.
		assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
		// A fresh instance is built from the same intent, because the first one is already
		// finishing.
		Video_Caller_Back_Activity again = Robolectric.buildActivity(Video_Caller_Back_Activity.class, exit.getIntent()).setup().get();
		again.findViewById(R.id.btnYes).performClick();
		assertTrue(again.isFinishing());
	}
}
