package photo.music.video.mobile.cover.photo.callerid;

import android.util.Log;

/**
 * Scans the frame bitmap for the first pixel whose value is above 24, moves the view to that
 * position and dismisses the dialog.
 */
class PixelScanner implements Runnable {

    final ImageEditing editing;

    PixelScanner(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void run() {
        System.gc();
        // scan the frame image column by column
        outerloop:
        for (int k = 0; k < editing.frameBitmap.getWidth(); k++) {
            for (int l = 0; l < editing.frameBitmap.getHeight(); l++) {
                // getPixel returns a packed ARGB int, so a value above 24 occurs only with alpha
                // below 0x80; higher alpha makes the int negative.
                if (editing.frameBitmap.getPixel(k, l) > 24) {
                    Log.e("xxxxx", "" + k);
                    Log.e("yyyyy", "" + l);
                    // The view is moved to the first match, in bitmap pixel coordinates.
                    editing.imageView.setX(k);
                    editing.imageView.setY(l);
                    System.gc();
                    editing.dialog.dismiss();
                    break outerloop;
                }
            }
        }
        // dismiss dialog
        System.gc();
        // Reached after a match as well, so the dialog is dismissed twice then, and once when
        // nothing matches.
        editing.dialog.dismiss();
    }
}
