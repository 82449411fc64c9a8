/*
 * Deletes the pressed person from the store by id and from both in-memory lists, then refreshes
 * the adapter.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.file.record.CachedRecord;

/**
 * A long press removes the person from the list and the store.
 */
class PeopleItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final ShowPeopleList activity;

	PeopleItemLongClickListener(ShowPeopleList activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		activity.peopleStore.delete(((CachedRecord) activity.peopleList.remove(position)).getId());
		// peopleList and itemList lose the same position, so they must stay aligned row for row.
		activity.itemList.remove(position);
		activity.peopleAdapter.notifyDataSetChanged();
		// Returning true consumes the press, so no item click follows.
		return true;
	}
}
