package zj.health.nbyy.ui.disease;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.IdNameItem;

/**
 * Opens a screen with the id and name of the tapped row (and the disease channel, when given);
 * the disease detail by default.
 */
class CommonListItemClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;
	private final Class<?> target;
	private final String channel;

	CommonListItemClickListener(DiseaseCommonListActivity activity) {
		this(activity, DiseaseDetailActivity.class, null);
	}

	CommonListItemClickListener(Activity activity, Class<?> target, String channel) {
		this.activity = activity;
		this.target = target;
		this.channel = channel;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IdNameItem item = (IdNameItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, target);
		intent.putExtra("id", item.id);
		intent.putExtra("name", item.name);
		if (channel != null)
			intent.putExtra("disease_channel", channel);
		activity.startActivity(intent);
	}
}
