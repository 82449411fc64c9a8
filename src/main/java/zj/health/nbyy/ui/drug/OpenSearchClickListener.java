package zj.health.nbyy.ui.drug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * A search button: searches drugs for the text of the search box.
 */
class OpenSearchClickListener implements View.OnClickListener {
	private final Activity activity;
	private final EditText input;

	OpenSearchClickListener(Activity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, DrugSearchActivity.class).putExtra("keywords",
				input.getText().toString().trim()));
	}
}
