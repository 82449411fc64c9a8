/*
 * Turns a row tap into starting another screen. The row position indexes the items list, and that
 * item's id and name go out as the "id" and "name" extras.
 */
package zj.health.nbyy.ui.drug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import zj.health.nbyy.model.IdNameItem;

/**
 * A row of a list of IdNameItems: opens the target screen with the row's "id" and "name".
 */
class OpenItemClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;
	private final List items;
	private final Class<?> target;

	OpenItemClickListener(Activity activity, List items, Class<?> target) {
		this.activity = activity;
		this.items = items;
		this.target = target;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(intent(target, position));
	}

	/**
	 * Subclasses call this with a different target class to reuse the same extras. The items must
	 * be IdNameItem objects in row order, or the cast fails.
	 */
	Intent intent(Class<?> cls, int position) {
		IdNameItem item = (IdNameItem) items.get(position);
		return new Intent(activity, cls).putExtra("id", item.id).putExtra("name", item.name);
	}
}
