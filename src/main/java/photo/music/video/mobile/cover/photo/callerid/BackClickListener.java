/*
 * Forwards a click on whichever view it is attached to into the editing screen's own back-press
 * handling.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

/**
 * Listener for the back button click.
 */
class BackClickListener implements View.OnClickListener {

    final ImageEditing editing;

    BackClickListener(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onClick(View v) {
        editing.onBackPressed();
    }


}
