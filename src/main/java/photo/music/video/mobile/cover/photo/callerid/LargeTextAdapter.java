/*
 * Shows the font names as drop-down rows, each built by ArrayAdapter and then resized.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Array adapter for drop down items with a text size of 15.
 */
class LargeTextAdapter extends ArrayAdapter<String> {

    final ImageEditing editing;

    LargeTextAdapter(ImageEditing editing, Context ctx, int resourceId, String[] fontNames) {
        super(ctx, resourceId, fontNames);
        this.editing = editing;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = super.getView(position, convertView, parent);
        // The lookup relies on resourceId being a layout whose text view has the id text1.
        TextView textView = (TextView) rowView.findViewById(android.R.id.text1);
        // The one-argument setTextSize is in scaled pixels, so 15 follows the user's font scale.
        textView.setTextSize(15);
        return rowView;
    }
}
