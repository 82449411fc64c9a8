/*
 * Opens YiMiaoDetailActivity for the tapped vaccine, with its id and name as extras.
 */
package zj.health.nbyy.ui.yimiao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;

/** Opens the tapped vaccine's details. */
class ResultClickListener implements AdapterView.OnItemClickListener {
	private final YiMiaoSearchActivity activity;

	ResultClickListener(YiMiaoSearchActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the activity's results list by position rather than the adapter, so that list must
		// hold the shown rows in the same order.
		IdNameItem item = (IdNameItem) activity.results.get(position);
		Intent intent = new Intent(activity, YiMiaoDetailActivity.class);
		intent.putExtra("id", item.id);
		intent.putExtra("name", item.name);
		activity.startActivity(intent);
	}
}
