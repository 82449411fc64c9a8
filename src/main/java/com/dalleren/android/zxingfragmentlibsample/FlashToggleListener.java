/*
 * Flips the activity's shared flashOn flag on each click, then hands the new value to the scanner
 * fragment's setTorch.
 */
package com.dalleren.android.zxingfragmentlibsample;

import android.view.View;

/**
 * Turns the torch on or off.
 */
class FlashToggleListener implements View.OnClickListener {
	private final SampleActivity activity;

	FlashToggleListener(SampleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.flashOn = !activity.flashOn;
		activity.scannerFragment.setTorch(activity.flashOn);
	}
}
