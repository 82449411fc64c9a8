/*
 * Gives TwoLineAdapter each FloorBuilding's name, then the names of its faculties on one line.
 */
package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.FloorBuilding;
import zj.health.nbyy.model.IdNameItem;

/**
 * A building's floors: the floor, then the departments on it.
 */
public class BuildingListAdapter extends TwoLineAdapter {
	public BuildingListAdapter(Context context, List floors) {
		super(context, floors);
	}

	protected String firstLine(Object item) {
		return ((FloorBuilding) item).name;
	}

	protected String secondLine(Object item) {
		StringBuilder names = new StringBuilder();
		for (Object faculty : ((FloorBuilding) item).getFaculties())
			names.append(names.length() > 0 ? "、" : "").append(((IdNameItem) faculty).name);
		return names.toString();
	}
}
