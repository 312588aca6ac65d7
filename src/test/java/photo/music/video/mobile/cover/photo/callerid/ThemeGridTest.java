/*
 * Robolectric test that walks from the main screen's Start button to the theme grid and waits for
 * the frames listed under assets/theme to show. It taps the third frame, then checks the stored
 * preferences and the frame the editor opens with. Last, it checks that back closes the grid.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeGridTest {

	@Test
	public void showsEveryFrameAndTappingOneStoresItAndOpensTheEditorOnIt() throws Exception {
		MainActivity main = AppStart.launchToMain();
		AppStart.clickText(main, "Start");
		ThemeGrid grid = AppStart.follow(main, ThemeGrid.class);
		GridView frames = (GridView) grid.findViewById(R.id.shimmerGridView);
		assertEquals(3, grid.getAssets().list("theme").length);
		AppStart.waitFor(() -> frames.getChildCount() == 3
				&& ((ImageView) frames.getChildAt(2)).getDrawable() != null);

		// Taps position 2 with no view; the app must work from position and id alone.
		frames.performItemClick(null, 2, 2);
		SharedPreferences prefs = grid.getSharedPreferences("MyPref", 0);
		assertEquals(2, prefs.getInt("frame_pos", -1));
		assertEquals("frame3", prefs.getString("frame", null));
		ImageEditing editor = AppStart.follow(grid, ImageEditing.class);
		BitmapDrawable frame = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_frm)).getDrawable();
		assertNotNull(frame);
		// The editor's frame view must hold the tapped frame's bitmap, checked through its
		// top-left pixel.
		assertEquals(0xFF1976D2, frame.getBitmap().getPixel(0, 0));

		grid.findViewById(R.id.img_back).performClick();
		assertTrue(grid.isFinishing());
	}
}
