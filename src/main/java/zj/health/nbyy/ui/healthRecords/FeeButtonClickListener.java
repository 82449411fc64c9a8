/*
 * Opens the fee bill list for the visit shown on the record detail screen.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Intent;
import android.view.View;

/** Opens the visit's fee bills. */
class FeeButtonClickListener implements View.OnClickListener {
	private final OutPataentRecordsDetailActivity activity;

	FeeButtonClickListener(OutPataentRecordsDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Passes activity.record's clinic id as "clinicId", so the record must be loaded before
		// the button is tapped.
		activity.startActivity(new Intent(activity, OutPataentFeeList.class).putExtra("clinicId", activity.record.getClinicId()));
	}
}
