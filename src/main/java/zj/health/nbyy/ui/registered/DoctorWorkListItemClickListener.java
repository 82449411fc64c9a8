/*
 * Opens a target activity for the tapped row and passes that row as the Serializable extra
 * registeredInfo; subclasses reuse it with another list and target.
 */
package zj.health.nbyy.ui.registered;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.List;

/**
 * A schedule row was picked: the booking to confirm.
 */
class DoctorWorkListItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;
	private final List rows;
	private final Class target;

	DoctorWorkListItemClickListener(RegisteredDoctorWorkListActivity activity) {
		this(activity, activity.workItems, Registeredcommit.class);
	}

	DoctorWorkListItemClickListener(Activity activity, List rows, Class target) {
		this.activity = activity;
		this.rows = rows;
		this.target = target;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes rows directly, so rows must keep the on-screen order, and each
		// element must be Serializable or the cast throws.
		activity.startActivity(new Intent(activity, target).putExtra("registeredInfo", (Serializable) rows.get(position)));
	}
}
