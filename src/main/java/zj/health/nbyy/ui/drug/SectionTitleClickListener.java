package zj.health.nbyy.ui.drug;

import android.view.View;

/**
 * A section title of the drug detail: opens the section below it, or closes it when it is open.
 */
class SectionTitleClickListener implements View.OnClickListener {
	private final View section;

	SectionTitleClickListener(View section) {
		this.section = section;
	}

	public void onClick(View v) {
		section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
