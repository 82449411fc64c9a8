/*
 * Adapter for CostItem rows built on TwoLineAdapter: the first line shows the cost type's name and
 * the second shows the cost.
 */
package zj.health.nbyy.myliving;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.CostItem;

/** Cost rows: the category or item, then its amount. */
public class FeeTypeListAdapter extends TwoLineAdapter {
	public FeeTypeListAdapter(Activity activity, List items, ListView listView) {
		super(activity, items);
	}

	protected String firstLine(Object item) {
		return ((CostItem) item).getTypeName();
	}

	protected String secondLine(Object item) {
		// Concatenation turns the cost into its string form and appends the 元 unit.
		return ((CostItem) item).getCost() + "元";
	}
}
