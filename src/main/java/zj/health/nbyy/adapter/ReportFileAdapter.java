/*
 * Shows each ReportFile's display name on the first line and its file name on the second, through
 * TwoLineAdapter's hooks.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.ReportFile;

/** A check report's image files by name. */
public class ReportFileAdapter extends TwoLineAdapter {
	public ReportFileAdapter(Context context, List items) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((ReportFile) item).showName;
	}

	protected String secondLine(Object item) {
		return ((ReportFile) item).fileName;
	}
}
