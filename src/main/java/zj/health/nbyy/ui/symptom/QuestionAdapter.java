/*
 * Shows each option of a question as a row of the platform's multiple-choice layout, with the
 * option's name as its text; which rows are ticked is kept by the list, not by this adapter.
 */
package zj.health.nbyy.ui.symptom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;

/**
 * The options of a question, each a row that can be ticked.
 */
class QuestionAdapter extends ClassListAdapter {
	private final QuestionListActivity activity;

	QuestionAdapter(QuestionListActivity activity, List options) {
		super(activity, options);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when the list has none to recycle. The root of this layout is
		// a CheckedTextView, so the TextView cast below holds.
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(
					android.R.layout.simple_list_item_multiple_choice, parent, false);
		((TextView) convertView).setText(((IdNameItem) getItem(position)).name);
		return convertView;
	}
}
