/*
 * Matches a tap on a body picture against region lists and opens the symptoms of the first region
 * that contains the point.
 */
package zj.health.nbyy.ui.symptom;

import android.view.View;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.pelvofen.util.XmlRegionParser;

/**
 * A tap on a body picture: opens the symptoms of the body part whose region holds the tap.
 */
class BodyTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	private final SymptomCheckerActivity activity;

	BodyTapListener(SymptomCheckerActivity activity) {
		this.activity = activity;
	}

	public void onPhotoTap(View view, float x, float y) {
		// Only the front image selects the Up lists, and a tap on any other view uses the Down
		// lists; the static isMale selects the sex.
		boolean front = view == activity.frontImage;
		ArrayList regions = SymptomCheckerActivity.isMale
				? (front ? activity.maleUpPoints : activity.maleDownPoints)
				: (front ? activity.femaleUpPoints : activity.femaleDownPoints);
		// A null list, or a point outside every region, does nothing; overlapping regions resolve
		// to the earliest one in the list.
		for (int i = 0; regions != null && i < regions.size(); i++) {
			XmlRegionParser.Region region = (XmlRegionParser.Region) regions.get(i);
			if (region.contains(x, y)) {
				activity.openPossibleSymptomList(region.id, region.name);
				return;
			}
		}
	}
}
