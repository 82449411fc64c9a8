/*
 * Returns the tapped person's name and ID card to the activity that started this list, then closes
 * it.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.file.record.CachedRecord;

/**
 * A person was picked: hands their name and ID card back.
 */
class PeopleItemClickListener implements AdapterView.OnItemClickListener {
	private final ShowPeopleList activity;

	PeopleItemClickListener(ShowPeopleList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		CachedRecord person = (CachedRecord) activity.peopleList.get(position);
		// The caller receives 1000 as the result code in onActivityResult; the position must line
		// up with peopleList.
		activity.setResult(1000, new Intent().putExtra("name", person.getName()).putExtra("idCard", person.getIdCard()));
		activity.finish();
	}
}
