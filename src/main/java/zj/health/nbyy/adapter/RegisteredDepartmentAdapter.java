package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.IdNameItem;

/**
 * The names of departments of the expert/normal booking.
 */
public class RegisteredDepartmentAdapter extends ClassListAdapter {
	public RegisteredDepartmentAdapter(Context context, List<? extends IdNameItem> items) {
		super(context, items);
	}
}
