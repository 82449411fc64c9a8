// Stand-in for the barcode scanner fragment of the ZXing fragment library (no registry serves it):
// the camera is a device, so the preview is a plain dark area and the torch a flag; the text of a
// decoded frame comes in through onDecoded, as the camera's decoder would hand it on.
package com.dalleren.android.zxingfragmentlib;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BarCodeScannerFragment extends Fragment {
	/** Gets the text of each decoded barcode. */
	public interface ResultCallback {
		void onResult(String text);
	}

	private ResultCallback callback;
	private boolean torch;

	public void setScanCallback(ResultCallback callback) {
		this.callback = callback;
	}

	public void setTorch(boolean on) {
		torch = on;
	}

	public boolean isTorchOn() {
		return torch;
	}

	/** A frame was decoded to this text. */
	public void onDecoded(String text) {
		if (callback != null)
			callback.onResult(text);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View preview = new View(getActivity());
		preview.setBackgroundColor(Color.DKGRAY);
		return preview;
	}
}
