/*
 * Opens the clinic types for the tapped day, passing the day string as "id" and flag 1.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A day was picked: its clinic types, to book on that date.
 */
class WeekItemClickListener implements AdapterView.OnItemClickListener {
	private final WeekTimeList activity;

	WeekItemClickListener(WeekTimeList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, RegisteredFacultyType.class);
		intent.putExtra("id", (String) activity.items.get(position));
		// With flag 1, the clinic type buttons open the departments working on that date instead
		// of all departments.
		intent.putExtra("flag", 1);
		activity.startActivity(intent);
	}
}
