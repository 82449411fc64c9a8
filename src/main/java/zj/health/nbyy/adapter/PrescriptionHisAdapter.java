/*
 * TwoLineAdapter rows for PrescriptionRecord items: the prescription class name on top, then the
 * employee name and creation time two spaces apart; other item types make the cast throw.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.PrescriptionRecord;

/** The patient's prescriptions: kind, then doctor and time. */
public class PrescriptionHisAdapter extends TwoLineAdapter {
	public PrescriptionHisAdapter(Context context, List items) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((PrescriptionRecord) item).presClassName;
	}

	protected String secondLine(Object item) {
		return ((PrescriptionRecord) item).empName + "  " + ((PrescriptionRecord) item).createTime;
	}
}
