/*
 * A Runnable that copies the name and idCard extras of a returned intent into the activity's name
 * and ID edit fields.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;

/**
 * Fills in the person picked.
 */
class PeopleSelectedTask implements Runnable {
	private final OtherInfoActivity activity;
	private final Intent data;

	PeopleSelectedTask(OtherInfoActivity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	public void run() {
		activity.nameEdit.setText(data.getStringExtra("name"));
		activity.idEdit.setText(data.getStringExtra("idCard"));
	}
}
