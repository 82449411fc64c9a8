/*
 * Item click handler on the booking list: opens the detail screen with only the clicked row's
 * index as the position extra, not the booking itself.
 */
package zj.health.nbyy.ui.his_regist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A booking was picked: its details.
 */
class RegistItemClickListener implements AdapterView.OnItemClickListener {
	private final HisRegistListActivity activity;

	RegistItemClickListener(HisRegistListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, HisRegistDetailActivity.class).putExtra("position", position));
	}
}
