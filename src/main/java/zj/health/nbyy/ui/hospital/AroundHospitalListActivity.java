/*
 * Shows a four-entry menu for a hospital chosen elsewhere. onCreate registers the activity with
 * ActivityManager and reads the city, name, coordinates and id from the static
 * BMapApiApp.hospitalBundle, which must be filled before this screen starts. It then builds one
 * map per entry with the keys name, id and iconResId and hands the list to MenuListAdapter. Taps
 * go to HospitalItemClickListener and the back button goes to BackClickListener.
 */
package zj.health.nbyy.ui.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.MenuListAdapter;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 医院地图列表视图
 *
 */
public class AroundHospitalListActivity extends AbsCommonActivity {
	
	/**
	 * Copied from the shared bundle in onCreate; absent coordinates default to 0.0 and an absent
	 * id defaults to 0.
	 */
	String city;
	int hospitalId;
	String hospitalName;
	double latitude;
	double longitude;	
	
	Button settingsButton;
	Button backButton;
	
	List menuItems = new ArrayList();
	
	@Override
	public final void applyTitle(TextView v) {
		v.setText(getResources().getText(R.string.hospital_temp1).toString());
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		ActivityManager am = ActivityManager.getInstance();
		am.addActivity(this); 
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.common_article_list);
        
        backButton = (Button)findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));
        
        settingsButton = (Button)findViewById(R.id.settings);
        // INVISIBLE hides the button but keeps its space in the title bar.
        settingsButton.setVisibility(View.INVISIBLE);
        
    	city = BMapApiApp.hospitalBundle.getString("city");
    	hospitalName = BMapApiApp.hospitalBundle.getString("hospitalName");
    	latitude = BMapApiApp.hospitalBundle.getDouble("latitude", 0.0);
    	longitude = BMapApiApp.hospitalBundle.getDouble("longitude", 0.0);
    	hospitalId = BMapApiApp.hospitalBundle.getInt("hospitalId", 0);
        
        // Entries appear in insertion order because menuItems is an ArrayList; each id value is
        // stored unchanged with its entry.
        Map map1 = new HashMap();
        map1.put("name", getResources().getText(R.string.hospital_temp2).toString());
        map1.put("id", 1);
        map1.put("iconResId", R.drawable.encyclopedias_title_logo2);
        menuItems.add(map1);
        
        Map map2 = new HashMap();
        map2.put("name", getResources().getText(R.string.hospital_temp3).toString());
        map2.put("id", 2);
        map2.put("iconResId", R.drawable.bg_hospital_title_logo2);
        menuItems.add(map2);

        Map map3 = new HashMap();
        map3.put("name", getResources().getText(R.string.hospital_temp4).toString());
        map3.put("id", 81);
        map3.put("iconResId", R.drawable.bg_hospital_title_logo3);
        menuItems.add(map3);

        Map map4 = new HashMap();
        map4.put("name", getResources().getText(R.string.hospital_temp5).toString());
        map4.put("id", 97);
        map4.put("iconResId", R.drawable.bg_hospital_title_logo4);
        menuItems.add(map4);
        
        MenuListAdapter adapter = new MenuListAdapter(this, menuItems);
        
        // The list view is found under the platform id android.R.id.list in the
        // common_article_list layout.
        ListView listView = (ListView)findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HospitalItemClickListener(this));
    }

}
