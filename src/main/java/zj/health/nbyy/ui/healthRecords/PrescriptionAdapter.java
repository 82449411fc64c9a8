/*
 * Adapter that shows each Prescription as its title, then its doctor and date.
 */
package zj.health.nbyy.ui.healthRecords;

import android.app.Activity;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.Prescription;

/** A visit's prescriptions: kind, then doctor and date. */
class PrescriptionAdapter extends TwoLineAdapter {
	PrescriptionAdapter(Activity activity, List items) {
		super(activity, items);
	}

	protected String firstLine(Object item) {
		return ((Prescription) item).getTitle();
	}

	protected String secondLine(Object item) {
		// The doctor and date are joined by two spaces into one line.
		return ((Prescription) item).getDoctor() + "  " + ((Prescription) item).getDate();
	}
}
