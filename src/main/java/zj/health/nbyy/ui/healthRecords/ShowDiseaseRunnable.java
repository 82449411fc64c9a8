package zj.health.nbyy.ui.healthRecords;

import android.widget.TextView;

import zj.health.nbyy.R;

/** Shows the visit's diagnoses in the row left for them. */
class ShowDiseaseRunnable implements Runnable {
	private final OutPataentRecordsDetailActivity activity;

	ShowDiseaseRunnable(OutPataentRecordsDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.diseaseView = (TextView) activity.findViewById(R.id.text3);
		activity.diseaseView.setText(activity.diseaseText);
	}
}
