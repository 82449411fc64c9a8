// Stand-in for the Baidu location SDK (cannot be had): there is no GPS here, so the client reports
// the position set with setLocation (by a test or a launcher), at once on start and then every
// scan span, on the main thread. With no position set it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static BDLocation position;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		public void run() {
			if (position != null)
				for (BDLocationListener l : listeners)
					l.onReceiveLocation(position);
			if (option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	public static void setLocation(double latitude, double longitude, float radius) {
		position = new BDLocation(latitude, longitude, radius);
	}

	public LocationClient(Context context) {
	}

	/** The SDK's key; the stand-in neither needs nor checks it. */
	public void setAK(String key) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(report);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}
}
