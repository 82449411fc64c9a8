package zj.health.nbyy.ui.hospital;

import android.view.View;

import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on the floor plan: opens the building whose region of R.xml.hospital holds the tapped
 * point (x and y are fractions of the plan's width and height).
 */
class FloorTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	private final HospitalViewActivity activity;

	FloorTapListener(HospitalViewActivity activity) {
		this.activity = activity;
	}

	public void onPhotoTap(View view, float x, float y) {
		for (Object o : activity.floors) {
			Map region = (Map) o;
			if (x >= number(region, "left") && x < number(region, "right") && y >= number(region, "top")
					&& y < number(region, "bottom")) {
				HospitalViewActivity.openFloor(activity, (int) number(region, "id"), (String) region.get("name"),
						(String) region.get("aliasName"));
				return;
			}
		}
	}

	private static float number(Map region, String key) {
		return Float.parseFloat((String) region.get(key));
	}
}
