package zj.health.nbyy.ui.disease;

import android.view.View;

/**
 * A section title of the disease detail: opens or closes its text.
 */
class ReasonTitleClickListener implements View.OnClickListener {
	private final View section;

	ReasonTitleClickListener(DiseaseDetailActivity activity) {
		this(activity.reasonText);
	}

	ReasonTitleClickListener(View section) {
		this.section = section;
	}

	public void onClick(View v) {
		section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
