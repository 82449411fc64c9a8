/*
 * Makes search result rows behave like the doctor list: a tap opens that doctor's detail.
 */
package zj.health.nbyy.ui.faculty;

class DoctorSearchItemClickListener extends DoctorItemClickListener {
	DoctorSearchItemClickListener(DoctorSearchListActivity activity) {
		super(activity);
	}
}
