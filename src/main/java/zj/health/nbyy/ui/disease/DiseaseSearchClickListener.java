package zj.health.nbyy.ui.disease;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * A disease screen's search button: an empty box gets dialog 1001, a keyword opens the search.
 */
class DiseaseSearchClickListener implements View.OnClickListener {
	private final Activity activity;

	DiseaseSearchClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String keywords = ((EditText) activity.findViewById(android.R.id.edit)).getText().toString().trim();
		if (keywords.length() == 0) {
			activity.showDialog(1001);
			return;
		}
		Intent intent = new Intent(activity, DiseaseSearchActivity.class);
		intent.putExtra("keywords", keywords);
		activity.startActivity(intent);
	}
}
