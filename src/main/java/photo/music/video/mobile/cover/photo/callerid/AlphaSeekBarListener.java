/*
 * Applies a seek bar's progress as the opacity of the editing screen's image view, and does
 * nothing until that view exists.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ImageEditing editing;

	AlphaSeekBarListener(ImageEditing editing) {
		this.editing = editing;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int alpha_Value,
			boolean fromUser) {

		// The int form of setAlpha takes 0 to 255, so the seek bar's maximum decides how much
		// opacity can be reached.
		if (editing.imageView != null)
			editing.imageView.setAlpha(alpha_Value);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
