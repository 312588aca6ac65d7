/*
 * Reuses ThemeImageAdapter's grid cells and loading, and changes only how an item becomes a URI.
 */
package photo.music.video.mobile.cover.photo.callerid.adapter;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import photo.music.video.mobile.cover.photo.callerid.adapters.ThemeImageAdapter;

/**
 * Grid adapter that shows each saved image file, given by its path.
 */
public class WorkImageAdapter extends ThemeImageAdapter {

	public WorkImageAdapter(Activity activity, ArrayList<String> paths) {
		super(activity, paths);
	}

	/**
	 * Items here are absolute file paths, such as ones under Photo Frames, so they become file:
	 * URIs. A non-String item throws ClassCastException.
	 */
	@Override
	protected Uri imageUri(Object path) {
		return Uri.fromFile(new File((String) path));
	}
}
