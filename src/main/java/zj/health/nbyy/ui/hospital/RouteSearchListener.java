/*
 * Search callbacks for the two map screens. A driving or walking result yields the first plan's
 * first route; a transit result yields the first plan with the start point. Either is passed to
 * the matching screen's static drawer. A non-zero error or a null result shows a not-found toast
 * instead.
 */
package zj.health.nbyy.ui.hospital;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

/**
 * Route search results of the two map screens: draws the route found, or says none was found.
 */
class RouteSearchListener implements MKSearchListener {
	private final Activity activity;

	RouteSearchListener(Activity activity) {
		this.activity = activity;
	}

	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		// Passing a null route to showRoute stands for no result, so both failure cases take one
		// path.
		showRoute(error != 0 || result == null ? null : result.getPlan(0).getRoute(0));
	}

	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
		showRoute(error != 0 || result == null ? null : result.getPlan(0).getRoute(0));
	}

	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
		// Transit plans are drawn whole, together with the result's start point, rather than as a
		// single route.
		if (error != 0 || result == null)
			notFound();
		else if (activity instanceof HospitalLocationActivity)
			HospitalLocationActivity.showTransitRoute((HospitalLocationActivity) activity, result.getPlan(0), result.getStart().pt);
		else
			DrugStoreLocationActivity.showTransitRoute((DrugStoreLocationActivity) activity, result.getPlan(0), result.getStart().pt);
	}

	private void showRoute(MKRoute route) {
		if (route == null)
			notFound();
		else if (activity instanceof HospitalLocationActivity)
			HospitalLocationActivity.showRoute((HospitalLocationActivity) activity, route, null);
		else
			DrugStoreLocationActivity.showRoute((DrugStoreLocationActivity) activity, route, null);
	}

	/**
	 * The toast is short and leaves the map unchanged.
	 */
	private void notFound() {
		Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
	}
}
