/*
 * Copies a discharge summary into the five text fields of LivingMemoDesc and stores those fields
 * on the activity; because it touches views, it must run on the UI thread.
 */
package zj.health.nbyy.myliving;

import android.widget.EditText;

import zj.health.nbyy.R;
import zj.health.nbyy.model.DischargeBrief;

/** Fills the discharge summary's fields. */
class DischargeBriefUpdater implements Runnable {
	private final LivingMemoDesc activity;
	private final DischargeBrief brief;

	DischargeBriefUpdater(LivingMemoDesc activity, DischargeBrief brief) {
		this.activity = activity;
		this.brief = brief;
	}

	public void run() {
		activity.admissionNoField = fill(R.id.text1, brief.admissionNo);
		activity.dischargeDateField = fill(R.id.text2, brief.dischargeDate);
		activity.diagnosisField = fill(R.id.text3, brief.diagnosis);
		activity.treatmentField = fill(R.id.text4, brief.treatment);
		activity.memoField = fill(R.id.text5, brief.memo);
	}

	/**
	 * The view found by id is cast to EditText, so each of text1 to text5 must be an EditText in
	 * the screen's layout or the cast fails.
	 */
	private EditText fill(int id, String text) {
		EditText field = (EditText) activity.findViewById(id);
		field.setText(text);
		return field;
	}
}
