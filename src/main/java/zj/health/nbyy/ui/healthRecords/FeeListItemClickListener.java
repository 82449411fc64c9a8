/*
 * Opens the cost categories of a tapped fee bill.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.FeeItem;

/** Opens the tapped bill's cost categories. */
class FeeListItemClickListener implements AdapterView.OnItemClickListener {
	private final OutPataentFeeList list;

	FeeListItemClickListener(OutPataentFeeList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the static OutPataentFeeList.feeList, not the adapter. That list
		// must hold FeeItem objects in row order, and only the bill's coseCountCode is passed on.
		FeeItem fee = (FeeItem) OutPataentFeeList.feeList.get(position);
		list.startActivity(new Intent(list, OutPataentFeeTypeList.class).putExtra("coseCountCode", fee.getCoseCountCode()));
	}
}
