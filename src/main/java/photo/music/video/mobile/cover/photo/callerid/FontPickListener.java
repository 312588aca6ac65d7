/*
 * Applies a font picked from a dialog list: stores the picked position on the editing screen,
 * closes the dialog, then loads the matching font from the assets into its text field.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for font items showing up in selection drop down.
 */
class FontPickListener implements AdapterView.OnItemClickListener {

    final ImageEditing editing;
    private final AlertDialog dialog;

    FontPickListener(ImageEditing editing, AlertDialog dialog) {
        this.editing = editing;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        editing.index = which;
        dialog.dismiss();
        // The position indexes fontNames directly, so the list must show those names in the same
        // order.
        editing.editText.setTypeface(Typeface.createFromAsset(editing.getAssets(), "fonts/" + ImageEditing.fontNames[which]));
    }
}
