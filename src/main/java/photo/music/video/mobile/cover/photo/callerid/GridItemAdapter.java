/*
 * Binds a list of app entries to grid cells, each showing an icon loaded with Glide, an app name
 * and a clickable card. Cells are reused through a holder stored as the row's tag. Each bind
 * attaches a fresh click listener that carries that cell's position, and GridItemClickListener
 * later uses it to read the same entry back from the list.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

class GridItemAdapter extends ArrayAdapter {
	final Video_Caller_Back_Activity activity;
	/**
	 * The constructor replaces this empty list with the caller's list, so the adapter and its
	 * click listeners read that same list.
	 */
	ArrayList items = new ArrayList();
	int layoutId;
	Context context;

	public GridItemAdapter(Video_Caller_Back_Activity video_Caller_Back_Activity, Context context,
			int layoutResourceId, ArrayList data) {
		super(context, layoutResourceId, data);

    	this.activity = video_Caller_Back_Activity;

		layoutId = layoutResourceId;
		this.context = context;
		this.items = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutId, parent, false);
			// The holder lives in the activity's shared viewHolder field, so after each call that
			// field refers only to the row bound most recently.
			activity.viewHolder = new GridItemHolder();
			activity.viewHolder.image = (ImageView) row
					.findViewById(R.id.ivApp);
			activity.viewHolder.label = (TextView) row
					.findViewById(R.id.txtName);
			activity.viewHolder.card = (CardView) row
					.findViewById(R.id.card_view);

			row.setTag(activity.viewHolder);

		} else {

			activity.viewHolder = (GridItemHolder) row.getTag();
		}

		AppItem item = (AppItem) items.get(position);
		Glide.with(context).load(item.getIconUrl())
				.into(activity.viewHolder.image);
		activity.viewHolder.label.setText(item.getAppName());

		// A new listener is made on every bind, so a recycled card always opens the entry at its
		// current position.
		activity.viewHolder.card
				.setOnClickListener(new GridItemClickListener(this, position));

		return row;
	}

}
