/*
 * Shows the same AdmissionInfo data as the admission list, but adds the diagnosis after the ward
 * and joins the dates with "至" instead of "~".
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.AdmissionInfo;

/** Hospital stays: ward and diagnosis, then admission and discharge dates. */
public class LivingHisAdapter extends TwoLineAdapter {
	public LivingHisAdapter(Context context, List items) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((AdmissionInfo) item).ward + "  " + ((AdmissionInfo) item).diagnosis;
	}

	protected String secondLine(Object item) {
		return ((AdmissionInfo) item).admissionDate + " 至 " + ((AdmissionInfo) item).dischargeDate;
	}
}
