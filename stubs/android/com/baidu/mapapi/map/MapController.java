// Stand-in for the Baidu map SDK (cannot be had): moves and zooms the stand-in map view.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	GeoPoint center;
	float zoom;
	int latSpanE6;
	int lonSpanE6;

	public void enableClick(boolean enable) {
	}

	public void setZoom(float level) {
		zoom = level;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	/** Moves at once: the stand-in does not animate. */
	public void animateTo(GeoPoint point) {
		center = point;
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		this.latSpanE6 = latSpanE6;
		this.lonSpanE6 = lonSpanE6;
	}
}
