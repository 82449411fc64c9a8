/*
 * Adapter that shows each PrescriptionMedicine as its name, then its spec and quantity.
 */
package zj.health.nbyy.ui.healthRecords;

import android.app.Activity;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.PrescriptionMedicine;

/** A prescription's medicines: name, then spec and quantity. */
class MedicineAdapter extends TwoLineAdapter {
	MedicineAdapter(Activity activity, List items) {
		super(activity, items);
	}

	protected String firstLine(Object item) {
		return ((PrescriptionMedicine) item).getName();
	}

	protected String secondLine(Object item) {
		// For example, spec "S" with quantity 2 gives "S  × 2": two spaces, then the
		// multiplication sign.
		return ((PrescriptionMedicine) item).getSpec() + "  × " + ((PrescriptionMedicine) item).getQuantity();
	}
}
