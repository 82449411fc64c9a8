// Stand-in for the Baidu map SDK (cannot be had): route search. It plans the straight way between
// the two points and hands the result to the listener on the main thread, after the call returns.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

public class MKSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** 0 when the search starts, -1 when it cannot (no listener, or a node without a point). */
	public int transitSearch(String city, final MKPlanNode start, MKPlanNode end) {
		if (listener == null || start.pt == null || end.pt == null)
			return -1;
		final MKTransitRoutePlan plan = new MKTransitRoutePlan(start.pt, end.pt);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetTransitRouteResult(new MKTransitRouteResult(start, plan), 0);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		return routeSearch(start, end, false);
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		return routeSearch(start, end, true);
	}

	private int routeSearch(MKPlanNode start, MKPlanNode end, final boolean walking) {
		if (listener == null || start.pt == null || end.pt == null)
			return -1;
		final MKRoutePlan plan = new MKRoutePlan(new MKRoute(start.pt, end.pt));
		handler.post(new Runnable() {
			public void run() {
				if (walking)
					listener.onGetWalkingRouteResult(new MKWalkingRouteResult(plan), 0);
				else
					listener.onGetDrivingRouteResult(new MKDrivingRouteResult(plan), 0);
			}
		});
		return 0;
	}
}
