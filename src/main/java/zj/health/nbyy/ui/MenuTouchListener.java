/*
 * Touch listener that makes a menu tile 60% opaque on press and restores full opacity on release
 * or cancel.
 */
package zj.health.nbyy.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a menu tile while it is pressed.
 */
class MenuTouchListener implements View.OnTouchListener {
	MenuTouchListener(FrontPageActivity activity) {
	}

	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			v.setAlpha(0.6f);
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			v.setAlpha(1f);
		// Returning false leaves the event unconsumed, so the tile's click listener still fires.
		return false;
	}
}
