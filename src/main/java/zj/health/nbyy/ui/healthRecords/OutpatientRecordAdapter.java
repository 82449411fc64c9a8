package zj.health.nbyy.ui.healthRecords;

import android.app.Activity;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.OutpatientRecord;

/** Outpatient visits: department, then doctor and date. */
public class OutpatientRecordAdapter extends TwoLineAdapter {
	public OutpatientRecordAdapter(Activity activity, List items) {
		super(activity, items);
	}

	protected String first(Object item) {
		return ((OutpatientRecord) item).getTitle();
	}

	protected String second(Object item) {
		return ((OutpatientRecord) item).getDoctor() + "  " + ((OutpatientRecord) item).getDate();
	}
}
