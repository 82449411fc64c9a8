// Stand-in for the Baidu map SDK (cannot be had): the overlay of a driving or walking route.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends ItemizedOverlay<OverlayItem> {
	public RouteOverlay(Activity activity, MapView mapView) {
		super(null, mapView);
	}

	public void setData(MKRoute route) {
		addItem(new OverlayItem(route.getStart(), null, null));
		addItem(new OverlayItem(route.getEnd(), null, null));
	}
}
