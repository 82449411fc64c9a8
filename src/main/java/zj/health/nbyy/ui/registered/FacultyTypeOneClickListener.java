package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;

/**
 * Opens the departments of clinic type 1: all of them, or with flag 1 those working on the date.
 */
class FacultyTypeOneClickListener implements View.OnClickListener {
	private final RegisteredFacultyType activity;
	private final int flag;
	private final String date;
	int type = 1;

	FacultyTypeOneClickListener(RegisteredFacultyType activity, int flag, String date) {
		this.activity = activity;
		this.flag = flag;
		this.date = date;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, flag == 1 ? RegisteredTimeDepartmentList.class : RegisteredDepartmentList.class);
		intent.putExtra("type", type);
		intent.putExtra("id", date);
		activity.startActivity(intent);
	}
}
