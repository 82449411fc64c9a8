/*
 * Opens DiseaseArticleListActivity for the shown disease, passing diseaseId and diseaseName; that
 * screen's "name" extra later becomes each article's "type".
 */
package zj.health.nbyy.ui.disease;

import android.content.Intent;
import android.view.View;

/**
 * The detail's settings button: the disease's articles.
 */
class DetailSettingsClickListener implements View.OnClickListener {
	private final DiseaseDetailActivity activity;

	DetailSettingsClickListener(DiseaseDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, DiseaseArticleListActivity.class);
		intent.putExtra("id", activity.diseaseId);
		intent.putExtra("name", activity.diseaseName);
		activity.startActivity(intent);
	}
}
