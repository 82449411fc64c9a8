/*
 * Binds a list of maps to single-TextView rows: "name" becomes the text, and an Integer
 * "iconResId" becomes the left drawable.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import zj.health.nbyy.R;

/**
 * Menu rows: the icon "iconResId" beside the text "name".
 */
public class MenuListAdapter extends BaseAdapter {
	private final Context context;
	private final List<Map> items;

	public MenuListAdapter(Context context, List items) {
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
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_text, parent, false);
		Map item = items.get(position);
		TextView text = (TextView) convertView;
		// String.valueOf turns a missing "name" into the text "null" rather than throwing.
		text.setText(String.valueOf(item.get("name")));
		Object icon = item.get("iconResId");
		// A missing or non-Integer icon gives 0, which clears the drawable; without this, a
		// recycled row would keep the previous row's icon.
		text.setCompoundDrawablesWithIntrinsicBounds(icon instanceof Integer ? (Integer) icon : 0, 0, 0, 0);
		return convertView;
	}
}
