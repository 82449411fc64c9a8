/*
 * Item click handler on the place categories: forwards the hospital's city, name, coordinates and
 * id to HospitalCommonAroundListActivity, together with the chosen category.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A category of places: lists those near the hospital. The category (flag) is the row's number.
 */
class HospitalItemClickListener implements AdapterView.OnItemClickListener {
	private final AroundHospitalListActivity activity;

	HospitalItemClickListener(AroundHospitalListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, HospitalCommonAroundListActivity.class);
		intent.putExtra("city", activity.city);
		intent.putExtra("hospitalName", activity.hospitalName);
		intent.putExtra("latitude", activity.latitude);
		intent.putExtra("longitude", activity.longitude);
		intent.putExtra("hospitalId", activity.hospitalId);
		// Rows count from 0 but flags count from 1, so the first row sends flag 1 and the third
		// row sends flag 3.
		intent.putExtra("flag", position + 1);
		activity.startActivity(intent);
	}
}
