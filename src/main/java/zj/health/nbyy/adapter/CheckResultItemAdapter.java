package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.CheckResultItem;

/**
 * A lab report's result lines: the name, then the value, its state and the reference range.
 */
public class CheckResultItemAdapter extends TwoLineAdapter {
	public CheckResultItemAdapter(Context context, List items) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((CheckResultItem) item).getName();
	}

	protected String secondLine(Object item) {
		CheckResultItem result = (CheckResultItem) item;
		return result.getValue() + " " + result.getState() + "  (" + result.getRange() + ")";
	}
}
