/*
 * Opens FloorDetailActivity for the tapped floor, handing the floor over through the static
 * selectedFloor field.
 */
package zj.health.nbyy.floor.manager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.model.FloorBuilding;

/**
 * A floor: lists its departments. The alias header, when shown, is not a floor.
 */
class BuildingItemClickListener implements AdapterView.OnItemClickListener {
	private final FloorListActivity activity;

	BuildingItemClickListener(FloorListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ListView positions count the header row, so the offset is subtracted. With one header,
		// position 3 is floor index 2, and the header itself gives -1 and is ignored.
		int index = position - activity.headerOffset;
		if (index < 0)
			return;
		FloorDetailActivity.selectedFloor = (FloorBuilding) activity.buildingList.get(index);
		activity.startActivity(new Intent(activity, FloorDetailActivity.class));
	}
}
