/*
 * Opens the detail screen of one lab result line, handing over its name, value, range and state as
 * string extras.
 */
package zj.health.nbyy.info_fullcheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.CheckResultItem;
import zj.health.nbyy.ui.fullcheck.FullcheckItemDetailActivity;

/**
 * A result line of the report (the header row is none): opens it.
 */
class CheckItemClickListener implements AdapterView.OnItemClickListener {
	private final FullcheckGetDetailActivity activity;

	CheckItemClickListener(FullcheckGetDetailActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Asking the adapter rather than a list keeps the position aligned when extra rows such as
		// the header are present.
		Object row = parent.getItemAtPosition(position);
		// Any row that is not a result item, like the header row, ends the tap here with nothing
		// opened.
		if (!(row instanceof CheckResultItem))
			return;
		CheckResultItem item = (CheckResultItem) row;
		Intent intent = new Intent(activity, FullcheckItemDetailActivity.class);
		intent.putExtra("name", item.getName());
		intent.putExtra("value", item.getValue());
		intent.putExtra("range", item.getRange());
		intent.putExtra("state", item.getState());
		activity.startActivity(intent);
	}
}
