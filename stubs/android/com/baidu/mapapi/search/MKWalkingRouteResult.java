// Stand-in for the Baidu map SDK (cannot be had): the result of a walking search.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult extends MKDrivingRouteResult {
	MKWalkingRouteResult(MKRoutePlan plan) {
		super(plan);
	}
}
