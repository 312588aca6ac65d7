/*
 * Robolectric tests of the frame editor, reached through Start and the theme grid. The helpers
 * write single-colour PNGs and return them as gallery or camera results. The tests then check
 * where the photo is placed, how it moves, dims and saves, how the frame picker reports and stores
 * a choice, and how the font dialog applies a font. MediaProvider is a minimal provider that the
 * camera and sharing tests register under the media authority.
 */
package photo.music.video.mobile.cover.photo.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingTest {

	/** Opens the editor as the user does: launcher, Start, then frame number frame in the grid. */
	static ImageEditing openEditor(int frame) throws Exception {
		MainActivity main = AppStart.launchToMain();
		AppStart.clickText(main, "Start");
		// With a null view, the grid click passes frame as both position and id, for example 0 for
		// the first frame.
		ThemeGrid grid = AppStart.follow(main, ThemeGrid.class);
		((GridView) grid.findViewById(R.id.shimmerGridView)).performItemClick(null, frame, frame);
		return AppStart.follow(grid, ImageEditing.class);
	}

	static File writeImage(File file, int width, int height) throws Exception {
		// Filling the image with one colour makes photo pixels easy to tell apart from frame
		// pixels in the saved output.
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.MAGENTA);
		// Creates the parent folder, such as Photo Frames on external storage, so the stream can
		// open.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Picks a photo through the gallery button and waits until it shows and is placed. */
	static void pickPhoto(ImageEditing editor) throws Exception {
		editor.findViewById(R.id.iv_gallery).performClick();
		// The gallery button starts a chooser, and the real GET_CONTENT intent sits inside it as
		// EXTRA_INTENT.
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
		assertEquals("image/*", content.getType());
		File photo = writeImage(new File(Environment.getExternalStorageDirectory(), "photo.png"), 200, 300);
		// The 200 by 300 photo comes back as a file: URI in the result's data.
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// A loading dialog appears on the result and should close within 1300 milliseconds of
		// looper time.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertFalse(loading.isShowing());
		// The image itself loads asynchronously, so the helper waits for a drawable.
		AppStart.waitFor(() -> editor.imageView.getDrawable() != null);
	}

	@Test
	public void galleryPhotoGoesUnderTheFrameAtItsWindowAndSavesAsPng() throws Exception {
		ImageEditing editor = openEditor(0);
		pickPhoto(editor);
		// For frame 0 the photo ends up at 40,40, the position the editor derives from the frame's
		// window.
		assertEquals(40f, editor.imageView.getX(), 0f);
		assertEquals(40f, editor.imageView.getY(), 0f);

		editor.findViewById(R.id.ivSave).performClick();
		// Save opens ShowActivity and passes the file path in the Path extra.
		Intent show = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
		File saved = new File(show.getStringExtra("Path"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Frames"), saved.getParentFile());
		assertTrue(saved.getName().matches("Image-\\d+\\.png"));
		Bitmap png = BitmapFactory.decodeFile(saved.getPath());
		// The saved PNG is 480 by 800, not the 200 by 300 of the photo.
		assertEquals(480, png.getWidth());
		assertEquals(800, png.getHeight());
		// One pixel near the corner and one at the centre, where the photo shows through the
		// window, are compared with fixed colours.
		assertEquals(0xFFD32F2F, png.getPixel(5, 5));
		assertEquals(0xFFFF33FF, png.getPixel(240, 400));
	}

	/** The device's media provider, as far as a camera intent with a file to write needs it. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void cameraPhotoLoadsFromMyPhotoOnlyWhenTaken() throws Exception {
		// Registered before the editor opens, so the camera path can reach a media provider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		ImageEditing editor = openEditor(0);
		editor.findViewById(R.id.iv_camera).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		File target = new File(Environment.getExternalStorageDirectory(), "MyPhoto.jpg");
		// The camera intent must ask for MyPhoto.jpg on external storage to be written.
		assertEquals(Uri.fromFile(target), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		// A cancelled capture opens no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());

		editor.findViewById(R.id.iv_camera).performClick();
		capture = shadowOf(editor).getNextStartedActivityForResult();
		// The file is written before the OK result, and the result carries no data, so the editor
		// has to read the photo from its known path.
		writeImage(target, 300, 200);
		shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AppStart.waitFor(() -> editor.imageView.getDrawable() != null);
	}

	@Test
	public void dragMovesThePhotoAndTheBrightnessSliderSetsItsAlpha() throws Exception {
		ImageEditing editor = openEditor(0);
		pickPhoto(editor);
		float x = editor.imageView.getX();
		float y = editor.imageView.getY();
		// MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. A new event
		// has no offset, so its raw and view coordinates agree: moving from 100,100 to 130,150
		// shifts the view by 30 and 50.
		editor.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		editor.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 150, 0));
		assertEquals(x + 30, editor.imageView.getX(), 0f);
		assertEquals(y + 50, editor.imageView.getY(), 0f);

		View slider = editor.findViewById(R.id.seekLay);
		editor.findViewById(R.id.iv_brightness).performClick();
		assertEquals(View.VISIBLE, slider.getVisibility());
		((SeekBar) editor.findViewById(R.id.seekBike)).setProgress(100);
		// Slider progress 100 is expected to become an image alpha of 100 on the 0 to 255 scale.
		assertEquals(100, editor.imageView.getImageAlpha());
		editor.findViewById(R.id.iv_brightness).performClick();
		// A second click hides the slider as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, slider.getVisibility());
	}

	@Test
	public void aFrameWithoutWindowLeavesThePhotoInPlaceAndStillClosesTheDialog() throws Exception {
		ImageEditing editor = openEditor(0);
		// An all-black 50 by 50 frame replaces the real one, so there is no window to move the
		// photo into.
		editor.frameBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		editor.frameBitmap.eraseColor(Color.BLACK);
		// Calling showLoading directly runs the placement step without picking a photo.
		editor.showLoading();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertFalse(editor.dialog.isShowing());
		assertEquals(0f, editor.imageView.getX(), 0f);
	}

	@Test
	public void savingWithoutAPhotoOnlyToastsAndBackCloses() throws Exception {
		ImageEditing editor = openEditor(0);
		editor.findViewById(R.id.ivSave).performClick();
		// Save with no photo only shows this toast and starts nothing.
		assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
		editor.findViewById(R.id.img_back).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void framePickerStoresTheChoiceAndItReplacesTheFrame() throws Exception {
		ImageEditing editor = openEditor(0);
		editor.findViewById(R.id.iv_frames).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		// The picker is started with request code 12 and also finishes with result code 12.
		assertEquals(12, pick.requestCode);
		PickThemeGrid picker = Robolectric.buildActivity(PickThemeGrid.class, pick.intent).setup().get();
		GridView frames = (GridView) picker.findViewById(R.id.shimmerGridView);
		assertEquals(3, frames.getAdapter().getCount());
		// The grid lists three frames; clicking position 1 chooses the second one.
		frames.performItemClick(null, 1, 1);
		assertEquals(12, shadowOf(picker).getResultCode());
		assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("position", -1));
		// The choice is stored in the MyPref preferences as the name frame2 and index 1, and the
		// index also goes back in the position extra.
		assertEquals("frame2", picker.getSharedPreferences("MyPref", 0).getString("frame", null));
		assertEquals(1, picker.getSharedPreferences("MyPref", 0).getInt("frame_pos", -1));
		assertTrue(picker.isFinishing());

		// The result is delivered with 12 as its result code, matching what the picker set.
		shadowOf(editor).receiveResult(pick.intent, 12, shadowOf(picker).getResultIntent());
		Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_frm)).getDrawable()).getBitmap();
		// The top-left pixel of the new frame bitmap is compared with a fixed colour to show that
		// the frame changed.
		assertEquals(0xFF388E3C, frame.getPixel(0, 0));

		// A second picker that is closed with back only finishes.
		PickThemeGrid another = Robolectric.buildActivity(PickThemeGrid.class, pick.intent).setup().get();
		another.findViewById(R.id.img_back).performClick();
		assertTrue(another.isFinishing());
	}

	@Test
	public void fontDialogListsTheFontsAndSetsThePickedOneOnTheText() throws Exception {
		ImageEditing editor = openEditor(0);
		editor.findViewById(R.id.btnFont).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The font list is read from the dialog's listView1, and it has two entries.
		ListView fonts = (ListView) dialog.findViewById(R.id.listView1);
		assertEquals(2, fonts.getAdapter().getCount());
		assertEquals("DejaVuSansMono.ttf", fonts.getAdapter().getItem(0));
		fonts.performItemClick(null, 0, 0);
		assertFalse(dialog.isShowing());
		EditText text = (EditText) editor.findViewById(R.id.editText);
		// In a monospace font, narrow and wide letters take the same width, so equal widths for
		// iiii and WWWW show that the picked font is on the text.
		assertEquals(text.getPaint().measureText("iiii"), text.getPaint().measureText("WWWW"), 0f);
	}
}
