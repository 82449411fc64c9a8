package com.dalleren.android.zxingfragmentlibsample;

import android.app.Activity;
import android.content.Intent;

import com.dalleren.android.zxingfragmentlib.BarCodeScannerFragment;

/**
 * Returns the scanned text to the screen that opened the scanner, as the extra "barcode".
 */
class ScanCallback implements BarCodeScannerFragment.ResultCallback {
	private final SampleFragment fragment;

	ScanCallback(SampleFragment fragment) {
		this.fragment = fragment;
	}

	public void onResult(String text) {
		Activity activity = fragment.getActivity();
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("barcode", text));
		activity.finish();
	}
}
