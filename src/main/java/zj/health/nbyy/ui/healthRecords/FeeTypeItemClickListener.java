package zj.health.nbyy.ui.healthRecords;

import android.view.View;
import android.widget.AdapterView;

/** The cost categories are the last level: a tap opens nothing. */
class FeeTypeItemClickListener implements AdapterView.OnItemClickListener {
	FeeTypeItemClickListener(OutPataentFeeTypeList list) {
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
