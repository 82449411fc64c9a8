/*
 * Builds each row of the chosen-symptom list from an IdNameItem. It shows the item's name and
 * wires the row's delete button to the callback with that item's id, so the owning screen does the
 * removal.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.model.IdNameItem;

/**
 * The chosen symptoms: each row has the symptom's name and a button that removes it.
 */
public class SymptomListAdapter extends ClassListAdapter {
	private final Context context;
	private final SymptomListCallback callback;

	public SymptomListAdapter(Context context, List items, SymptomListCallback callback) {
		super(context, items);
		this.context = context;
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.symptom_list_item, parent, false);
		final IdNameItem item = (IdNameItem) getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.name);
		// The listener is set again on every call, because a recycled row would otherwise still
		// remove the symptom it showed before.
		convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				callback.removeSymptom(item.id);
			}
		});
		return convertView;
	}
}
