package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.IdNameItem;

/**
 * The names of departments of a clinic type.
 */
public class DepartmentListAdapter extends ClassListAdapter {
	public DepartmentListAdapter(Context context, List<? extends IdNameItem> items) {
		super(context, items);
	}
}
