package zj.health.nbyy.ui.faculty;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * A doctor of a list: shows the doctor (ui.registered.DoctorDetail).
 */
class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	DoctorItemClickListener(Activity activity) {
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Its screen joins with its issue.
	}
}
