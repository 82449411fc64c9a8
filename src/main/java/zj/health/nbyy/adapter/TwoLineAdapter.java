/*
 * Backs a list view with a plain List. It inflates the row layout and fills its text1 and text2
 * views from the two abstract line methods a subclass supplies for each item; list_item_two_lines
 * is the default layout.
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

/**
 * Rows of two lines of text; subclasses say what each line of an item is.
 */
public abstract class TwoLineAdapter extends BaseAdapter {
	private final Context context;
	private final List items;
	/**
	 * The layout must contain views with the ids android.R.id.text1 and android.R.id.text2, or the
	 * cast or setText in getView fails.
	 */
	private final int layout;

	protected TwoLineAdapter(Context context, List items) {
		this(context, items, R.layout.list_item_two_lines);
	}

	/** The row layout holds text1 and text2. */
	protected TwoLineAdapter(Context context, List items, int layout) {
		this.context = context;
		this.items = items;
		this.layout = layout;
	}

	protected abstract String firstLine(Object item);

	protected abstract String secondLine(Object item);

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The row's position doubles as its id, so an id belongs to a different item once the list
	 * changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(firstLine(items.get(position)));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(secondLine(items.get(position)));
		return convertView;
	}
}
