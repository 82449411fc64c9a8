/*
 * Loads the current member's booking history and lists it. onCreate fills the shared status-label
 * map, hides the search bar and sends api.registered.history.list with memberId and the shared end
 * date. handleResponse parses return_params.list into Booking objects in the static registList and
 * posts UI tasks, and showList binds that list to the ListView. HisRegistDetailActivity reads both
 * static collections and indexes registList by position.
 */
package zj.health.nbyy.ui.his_regist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.HisRegistListAdapter;
import zj.health.nbyy.model.Booking;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.info.InformationActivity;

public class HisRegistListActivity extends AbsSearchActivity {
	
	private LinearLayout searchLayout;
	ListView listView;
	
	Calendar calendar = Calendar.getInstance();
	
	/**
	 * Shared with the detail screen; emptied and refilled on each history response.
	 */
	public static List registList = new ArrayList();
	public static Map statusLabels = new HashMap();
	
	// 将已解析的预约记录绑定到列表
	static void showList(HisRegistListActivity activity) {
		// A new adapter over the shared list is built on each call, so the view shows whatever
		// registList holds at that moment.
		HisRegistListAdapter adapter = new HisRegistListAdapter(activity, registList);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new RegistItemClickListener(activity));
	}
	
	@Override
	public final void applyTitle(TextView v) {
		v.setText("我的历史预约");
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	ActivityManager.getInstance().addActivity(this);
    	
        setContentView(R.layout.common_list);
        
        // HashMap.put replaces existing keys, so recreating the screen still leaves four entries.
        statusLabels.put("Z", "已作废");
        statusLabels.put("Y", "已就诊");
        statusLabels.put("N", "未就诊");
        statusLabels.put("Q", "已过期");
        
        searchLayout = (LinearLayout)findViewById(R.id.search);
        searchLayout.setVisibility(View.GONE);
        
        listView = (ListView)findViewById(android.R.id.list);
        
        JSONObject paramJson = new JSONObject();

    	calendar.add(Calendar.DATE, 14);
    	
    	try{
    		paramJson.put("memberId", FrontPageActivity.currentUser.getMemberId());
    		paramJson.put("endDate", InformationActivity.registEndDate);
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	
    	request("api.registered.history.list", paramJson);
        
        initTitleBar();
    }
	
	/**
	 * 此方法将网络请求返回的json结果进行解析，并且放入到全局的变量中，以供视图渲染。
	 */
	@Override
	public final void handleResponse(JSONObject json, int requestCode) {
		// Cleared first so a repeated response replaces rather than appends; if parsing then
		// fails, the list stays empty.
		registList.clear();
		try{
	    	JSONObject obj = json.optJSONObject("return_params");
	    	JSONArray data = obj.optJSONArray("list");
	    	if(data == null || data.length() <= 0){
	    		// For a missing or empty list EmptyListTask is posted, and ListUpdateTask below is
	    		// still posted as well.
	    		runOnUiThread(new EmptyListTask(this));
	    	}
	    	if(data != null && data.length() > 0) {
	    		for(int i = 0; i < data.length(); i++) {
	    			JSONObject row = data.optJSONObject(i);
	    			Booking record = new Booking(row);
	    			registList.add(record);   			
	    		}
	    	}
	    	runOnUiThread(new ListUpdateTask(this));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
