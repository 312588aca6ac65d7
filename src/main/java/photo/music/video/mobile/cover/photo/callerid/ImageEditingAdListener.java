/*
 * Reacts to ad events for the editing screen: when an ad closes, it asks the screen to reload one,
 * and the other callbacks do nothing.
 */
package photo.music.video.mobile.cover.photo.callerid;

import com.google.android.gms.ads.AdListener;

/**
 * Handles ad events.
 */
class ImageEditingAdListener extends AdListener {

    final ImageEditing editing;

    ImageEditingAdListener(ImageEditing editing) {
        this.editing = editing;
    }

    @Override
    public void onAdClosed() {
          editing.reloadAd();
    }

    @Override
    public void a() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

}
