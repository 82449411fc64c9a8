/*
 * Adapter that shows each OutpatientRecord as two lines: its title, then its date, both taken
 * straight from the record's getters.
 */
package zj.health.nbyy.ui.healthRecords;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.model.OutpatientRecord;

/**
 * Outpatient visits: the visit's title, then its date.
 */
public class OutpatientRecordAdapter extends TwoLineAdapter {
	public OutpatientRecordAdapter(Context context, List items) {
		super(context, items);
	}

	protected String firstLine(Object item) {
		return ((OutpatientRecord) item).getTitle();
	}

	protected String secondLine(Object item) {
		return ((OutpatientRecord) item).getDate();
	}
}
