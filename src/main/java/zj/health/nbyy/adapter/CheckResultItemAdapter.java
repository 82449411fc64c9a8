package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.model.CheckResultItem;

/**
 * A lab report's result lines: the name, then the value, its state and the reference range, in a
 * row that fits, with its divider, in the 40dp a row that the report page gives it.
 */
public class CheckResultItemAdapter extends TwoLineAdapter {
	public CheckResultItemAdapter(Context context, List items) {
		super(context, items, R.layout.list_item_check_result);
	}

	protected String firstLine(Object item) {
		return ((CheckResultItem) item).getName();
	}

	protected String secondLine(Object item) {
		CheckResultItem result = (CheckResultItem) item;
		return result.getValue() + " " + result.getState() + "  (" + result.getRange() + ")";
	}
}
