/*
 * Makes the view follow the finger while keeping the spot first touched under it.
 */
package photo.music.video.mobile.cover.photo.callerid.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging moves the touched view with the finger.
 */
public class ImageTouchListener implements View.OnTouchListener {
	private float offsetX;
	private float offsetY;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Offsets use raw screen coordinates. A view at x 40 touched at raw x 100 stores -60,
			// so a move to raw 130 places it at 70.
			offsetX = view.getX() - event.getRawX();
			offsetY = view.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			view.setX(event.getRawX() + offsetX);
			view.setY(event.getRawY() + offsetY);
			break;
		}
		// Consuming every event keeps the move events coming after the down.
		return true;
	}
}
