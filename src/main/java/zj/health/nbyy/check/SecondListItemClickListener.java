/*
 * Opens CheckDetail for the tapped entry, forwarding the barcode this screen was started with plus
 * the entry's applyNo, source and name. The position indexes the activity's items list, so that
 * list must match the adapter's order.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.CheckReportDetail;

/** Opens the tapped report entry. */
class SecondListItemClickListener implements AdapterView.OnItemClickListener {
	private final CheckReportSecondListActivity activity;

	SecondListItemClickListener(CheckReportSecondListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckReportDetail item = (CheckReportDetail) activity.items.get(position);
		activity.startActivity(new Intent(activity, CheckDetail.class)
				.putExtra("barcode", activity.getIntent().getStringExtra("barcode"))
				.putExtra("applyNo", item.getApplyNo()).putExtra("source", item.getSource())
				.putExtra("name", item.name));
	}
}
