/*
 * Robolectric test of the main screen's exits: Start and My Work open their screens, and Back
 * opens the exit screen and finishes the main screen.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Takes the next recorded started activity and returns its class name; each call consumes one
	 * entry, so calls must follow the clicks in order.
	 */
	static String next(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startAndMyWorkOpenTheirScreensAndBackOpensTheExitScreen() throws Exception {
		MainActivity main = AppStart.launchToMain();
		AppStart.clickText(main, "Start");
		assertEquals(ThemeGrid.class.getName(), next(main));
		AppStart.clickText(main, "My Work");
		assertEquals(MyWork.class.getName(), next(main));
		main.onBackPressed();
		assertEquals(Video_Caller_Back_Activity.class.getName(), next(main));
		assertTrue(main.isFinishing());
	}
}
