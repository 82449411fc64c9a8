/*
 * Shows each ReportSummary's itemName, then its reportTime, through TwoLineAdapter's firstLine and
 * secondLine hooks; an item of any other type makes the cast throw.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import zj.health.nbyy.model.ReportSummary;

/**
 * The patient's lab reports: the report's name, then its time.
 */
public class ReportListAdapter extends TwoLineAdapter {
	public ReportListAdapter(Context context, List items, ListView listView) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((ReportSummary) item).itemName;
	}

	protected String secondLine(Object item) {
		return ((ReportSummary) item).reportTime;
	}
}
