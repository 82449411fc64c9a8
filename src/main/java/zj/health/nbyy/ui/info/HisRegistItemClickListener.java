/*
 * Item click handler that copies the given bookings into the shared static registList, then opens
 * the detail screen with the clicked index.
 */
package zj.health.nbyy.ui.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import zj.health.nbyy.ui.his_regist.HisRegistDetailActivity;
import zj.health.nbyy.ui.his_regist.HisRegistListActivity;

/**
 * A booking was picked: its details, which read it from the booking list.
 */
class HisRegistItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;
	private final List records;

	HisRegistItemClickListener(MyHisRegesitListActivity activity) {
		// The list is captured when the listener is made, so recordList must not be replaced
		// afterwards.
		this(activity, activity.recordList);
	}

	HisRegistItemClickListener(Activity activity, List records) {
		this.activity = activity;
		this.records = records;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Clearing first ensures that position points only into these records, not into earlier
		// contents.
		HisRegistListActivity.registList.clear();
		HisRegistListActivity.registList.addAll(records);
		activity.startActivity(new Intent(activity, HisRegistDetailActivity.class).putExtra("position", position));
	}
}
