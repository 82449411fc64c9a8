// Stand-in for the Baidu map SDK (cannot be had): a transit plan, here one straight leg.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKTransitRoutePlan extends MKRoute {
	MKTransitRoutePlan(GeoPoint start, GeoPoint end) {
		super(start, end);
	}
}
