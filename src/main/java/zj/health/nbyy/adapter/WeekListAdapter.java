/*
 * Shows each bookable day as one row of list_item_text, whose text ArrayAdapter takes from the
 * item's toString.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import zj.health.nbyy.R;

/**
 * The bookable days, one line each.
 */
public class WeekListAdapter extends ArrayAdapter {
	public WeekListAdapter(Context context, List items) {
		super(context, R.layout.list_item_text, items);
	}
}
