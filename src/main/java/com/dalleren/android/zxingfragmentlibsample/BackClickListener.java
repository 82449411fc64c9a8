/*
 * Closes the given SampleActivity on click, so the scanner screen ends without sending back any
 * scanned text.
 */
package com.dalleren.android.zxingfragmentlibsample;

import android.view.View;

/**
 * Leaves the scanner without a result.
 */
class BackClickListener implements View.OnClickListener {
	private final SampleActivity activity;

	BackClickListener(SampleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
