package zj.health.nbyy.ui.firstaid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * The search button: an empty box gets dialog 1001, a keyword searches the screen's class (its
 * "id" extra; none = all classes).
 */
class FirstAidSearchClickListener implements View.OnClickListener {
	private final Activity activity;

	FirstAidSearchClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String keywords = ((EditText) activity.findViewById(android.R.id.edit)).getText().toString().trim();
		if (keywords.length() == 0) {
			activity.showDialog(1001);
			return;
		}
		Intent intent = new Intent(activity, FirstAidSearchActivity.class);
		intent.putExtra("keywords", keywords);
		intent.putExtra("id", activity.getIntent().getIntExtra("id", 0));
		activity.startActivity(intent);
	}
}
