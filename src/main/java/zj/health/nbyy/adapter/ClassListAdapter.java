/*
 * A BaseAdapter over IdNameItem objects. Rows come from list_item_text, whose root must be a
 * TextView, and show the item's name; getItemId returns the item's own id, not its position.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.model.IdNameItem;

/**
 * Rows of one line of text: the item's name.
 */
public class ClassListAdapter extends BaseAdapter {
	private final Context context;
	private final List<? extends IdNameItem> items;

	public ClassListAdapter(Context context, List<? extends IdNameItem> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return items.get(position).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only its text is replaced; a new row is inflated without
		// being attached, since the list attaches it.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_text, parent, false);
		((TextView) convertView).setText(items.get(position).name);
		return convertView;
	}
}
