/*
 * Holds one grid cell's image, label and card views so a row can reuse them.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
    ImageView image;
    TextView label;
    CardView card ;

}
