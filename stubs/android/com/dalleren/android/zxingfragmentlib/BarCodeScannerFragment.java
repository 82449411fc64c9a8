// Stand-in for the barcode scanner fragment of the ZXing fragment library (no registry serves it):
// the camera is a device, so the preview is a plain dark area and the torch a flag; a frame comes
// from a picture handed to scan(), decoded with ZXing's core, and its text goes to the callback.
package com.dalleren.android.zxingfragmentlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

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

	/** Decodes a frame; a barcode found in it goes to the callback. Returns whether one was found. */
	public boolean scan(Bitmap frame) {
		int[] pixels = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		try {
			String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
			if (callback != null)
				callback.onResult(text);
			return true;
		} catch (NotFoundException e) {
			return false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View preview = new View(getActivity());
		preview.setBackgroundColor(Color.DKGRAY);
		return preview;
	}
}
