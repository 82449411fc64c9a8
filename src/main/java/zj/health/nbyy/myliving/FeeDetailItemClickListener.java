package zj.health.nbyy.myliving;

import android.view.View;
import android.widget.AdapterView;

/** The fee items are the last level: a tap opens nothing. */
class FeeDetailItemClickListener implements AdapterView.OnItemClickListener {
	FeeDetailItemClickListener(MyLivingFeeDetail detail) {
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
