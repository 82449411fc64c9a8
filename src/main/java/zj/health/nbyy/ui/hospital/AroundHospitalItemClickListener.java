/*
 * Item click handler on the list of places near the hospital. It copies the clicked place's name,
 * city, address, coordinates, post code and phone into extras for DrugStoreDetailActivity, adding
 * the list screen's own latitude and longitude as the hospital's position.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.AroundHospital;

/**
 * A place near the hospital: shows its details.
 */
class AroundHospitalItemClickListener implements AdapterView.OnItemClickListener {
	private final HospitalCommonAroundListActivity activity;

	AroundHospitalItemClickListener(HospitalCommonAroundListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row index is used directly as the index into hospitals, so the list shown must keep
		// the same order as hospitals.
		AroundHospital place = (AroundHospital) activity.hospitals.get(position);
		Intent intent = new Intent(activity, DrugStoreDetailActivity.class);
		intent.putExtra("name", place.name);
		intent.putExtra("city", place.city);
		intent.putExtra("address", place.address);
		intent.putExtra("latitude", place.latitude);
		intent.putExtra("longitude", place.longitude);
		intent.putExtra("postCode", place.postCode);
		intent.putExtra("phone", place.phone);
		intent.putExtra("hospital_latitude", activity.latitude);
		intent.putExtra("hospital_longitude", activity.longitude);
		activity.startActivity(intent);
	}
}
