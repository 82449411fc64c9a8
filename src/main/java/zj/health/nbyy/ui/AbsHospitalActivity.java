package zj.health.nbyy.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.faculty.FacultyListActivity;
import zj.health.nbyy.ui.hospital.AroundHospitalListActivity;
import zj.health.nbyy.ui.hospital.BMapApiApp;
import zj.health.nbyy.ui.hospital.HospitalLocationActivity;
import zj.health.nbyy.ui.hospital.HospitalViewActivity;

/**
 * A screen of the hospital guide.
 */
public abstract class AbsHospitalActivity extends AbsCommonActivity {
	/**
	 * Joins the guide's buttons on a's screen to their screens: the header's map button, the floor
	 * plan, the places nearby and the doctors. They open with the hospital that the introduction
	 * published, so not before it is loaded.
	 */
	public void bindActivity(final Activity a) {
		View.OnClickListener open = new View.OnClickListener() {
			public void onClick(View v) {
				int id = v.getId();
				Class<?> target = id == R.id.floor_plan ? HospitalViewActivity.class
						: id == R.id.around ? AroundHospitalListActivity.class
						: id == R.id.faculty ? FacultyListActivity.class : HospitalLocationActivity.class;
				if (BMapApiApp.hospitalBundle != null)
					a.startActivity(new Intent(a, target).putExtras(BMapApiApp.hospitalBundle));
			}
		};
		int[] ids = { R.id.settings, R.id.floor_plan, R.id.around, R.id.faculty };
		for (int i = 0; i < ids.length; i++) {
			View button = a.findViewById(ids[i]);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(open);
		}
	}
}
