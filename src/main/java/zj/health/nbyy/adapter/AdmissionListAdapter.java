/*
 * Gives TwoLineAdapter an AdmissionInfo's ward as the first line and the two dates joined by " ~ "
 * as the second; any other item type makes the cast throw.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.AdmissionInfo;

/**
 * Hospital stays: the ward, then the admission and discharge dates.
 */
public class AdmissionListAdapter extends TwoLineAdapter {
	public AdmissionListAdapter(Context context, List items) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((AdmissionInfo) item).ward;
	}

	protected String secondLine(Object item) {
		return ((AdmissionInfo) item).admissionDate + " ~ " + ((AdmissionInfo) item).dischargeDate;
	}
}
