/*
 * Turns a list of paths into grid cells. getView reuses or creates an ImageView, sizes new ones
 * and asks Glide to load imageUri(path) into it. Subclasses override imageUri to change where a
 * path points.
 */
package photo.music.video.mobile.cover.photo.callerid.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter that shows each asset path, such as "theme/frame1.png", as its image.
 */
public class ThemeImageAdapter extends BaseAdapter {
	private final Activity activity;
	/**
	 * The caller's list is held by reference, so its changes show at the next getCount. Item ids
	 * are simply positions.
	 */
	private final ArrayList paths;

	public ThemeImageAdapter(Activity activity, ArrayList paths) {
		this.activity = activity;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is a cell this adapter built earlier, so the cast holds. Only newly created
		// cells get layout params.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(activity);
			// Each row is a quarter of the screen height, for example 200 pixels on an 800-pixel
			// display.
			int height = activity.getResources().getDisplayMetrics().heightPixels / 4;
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
		// Glide loads asynchronously, which is why the tests wait for getDrawable to become
		// non-null.
		Glide.with(activity).load(imageUri(paths.get(position))).into(imageView);
		return imageView;
	}

	protected Uri imageUri(Object path) {
		return Uri.parse("file:///android_asset/" + path);
	}
}
