package com.dalleren.android.zxingfragmentlibsample;

import android.view.View;

/**
 * The title bar's settings button; the scanner has no settings and the button stays hidden.
 */
class SettingsClickListener implements View.OnClickListener {
	SettingsClickListener(SampleActivity activity) {
	}

	public void onClick(View v) {
	}
}
