/*
 * Lists the departments of one building chosen on an earlier screen. It reads the static
 * selectedFloor, which must be set before this activity starts. Item clicks are handled by
 * FloorItemClickListener.
 */
package zj.health.nbyy.floor.manager;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.FloorBuilding;
import zj.health.nbyy.ui.AbsHospitalActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FloorDetailActivity extends AbsHospitalActivity{
	
	/**
	 * Set by the caller before launching. A null value makes onCreate throw when it reads the
	 * department list.
	 */
	public static FloorBuilding selectedFloor;
	List floors = new ArrayList();
	String floorInfoApi = "api.building.floor_info";
	List floorList = new ArrayList();
	List allFloors = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		initTitleBar();
		// floorList and allFloors end up pointing to the same list returned by getFaculties.
		floorList = selectedFloor.getFaculties();
		allFloors = selectedFloor.getFaculties();
		ListView listView = (ListView)findViewById(android.R.id.list);
		listView.setAdapter(new ClassListAdapter(this,floorList));
		listView.setOnItemClickListener(new FloorItemClickListener(this));
	}

	

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("科室列表");
	}
}
