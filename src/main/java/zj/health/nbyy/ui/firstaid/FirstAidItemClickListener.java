package zj.health.nbyy.ui.firstaid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;

/**
 * Opens a screen with the id and name of the tapped row; the first aid guide by default.
 */
class FirstAidItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;
	private final Class<?> target;

	FirstAidItemClickListener(FirstAidListActivity activity) {
		this(activity, FirstAidDetailActivity.class);
	}

	FirstAidItemClickListener(Activity activity, Class<?> target) {
		this.activity = activity;
		this.target = target;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IdNameItem item = (IdNameItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, target);
		intent.putExtra("id", item.id);
		intent.putExtra("name", item.name);
		activity.startActivity(intent);
	}
}
