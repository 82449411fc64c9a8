/*
 * Adapter that shows each FeeItem as two lines: its invoice number, then its amount and date.
 */
package zj.health.nbyy.ui.healthRecords;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.FeeItem;

/** A visit's fee bills: invoice number, then amount and date. */
class FeeListAdapter extends TwoLineAdapter {
	/**
	 * Only the activity and items are passed to the base adapter.
	 */
	FeeListAdapter(Activity activity, List items, ListView listView) {
		super(activity, items);
	}

	protected String firstLine(Object item) {
		return "发票号 " + ((FeeItem) item).getCoseCountCode();
	}

	protected String secondLine(Object item) {
		// For example, an amount of 12.5 gives a second line that starts with "12.5元", followed by
		// two spaces and the date.
		return ((FeeItem) item).getAmount() + "元  " + ((FeeItem) item).getDate();
	}
}
