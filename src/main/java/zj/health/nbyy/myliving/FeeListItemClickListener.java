/*
 * Opens the items of a tapped fee category, passing the list's admission number and the category's
 * coseCountCode.
 */
package zj.health.nbyy.myliving;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.CostItem;

/** Opens the items of the tapped fee category. */
class FeeListItemClickListener implements AdapterView.OnItemClickListener {
	private final MyLivingFeeList list;

	FeeListItemClickListener(MyLivingFeeList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes the static costItems list by position, so it must hold CostItem objects in the
		// adapter's order.
		CostItem item = (CostItem) MyLivingFeeList.costItems.get(position);
		list.startActivity(new Intent(list, MyLivingFeeDetail.class).putExtra("admissionNo", list.admissionNo)
				.putExtra("coseCountCode", item.getCoseCountCode()));
	}
}
