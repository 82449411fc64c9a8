// Stand-in for the Baidu map SDK (cannot be had): the overlay of a transit plan.
package com.baidu.mapapi.map;

import android.app.Activity;

public class TransitOverlay extends RouteOverlay {
	public TransitOverlay(Activity activity, MapView mapView) {
		super(activity, mapView);
	}
}
