/*
 * Lists UserInfo entries as single-choice rows that read name then ID card. The ListView it is
 * given is put into single-choice mode so that selected() can read the checked row.
 */
package zj.health.nbyy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import zj.health.nbyy.model.UserInfo;

/**
 * The people one can book for (name and ID card), the one chosen, else the first.
 */
public class UserListAdapter extends ArrayAdapter {
	private final ListView listView;

	public UserListAdapter(Context context, ArrayList users, ListView listView) {
		super(context, android.R.layout.simple_list_item_single_choice, users);
		this.listView = listView;
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	public UserInfo selected() {
		// With nothing checked the position is -1, which max turns into 0, so the first user is
		// returned.
		return (UserInfo) getItem(Math.max(0, listView.getCheckedItemPosition()));
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = super.getView(position, view, parent);
		UserInfo user = (UserInfo) getItem(position);
		((TextView) view).setText(user.getName() + "  " + user.getIdCard());
		return view;
	}
}
