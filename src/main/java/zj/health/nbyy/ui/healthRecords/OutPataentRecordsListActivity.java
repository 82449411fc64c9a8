/*
 * Lists the signed-in user's outpatient visits. onCreate sends one history request covering the
 * span from the user's birth date to today and asks for every row in a single page. handleResponse
 * replaces the static records list with one OutpatientRecord per reply entry and posts a
 * ShowRecordsRunnable to the UI thread. showList binds the list to an OutpatientRecordAdapter with
 * a RecordItemClickListener. OutPataentRecordsDetailActivity later reads records by position, so
 * the list must still match what was bound when a detail screen opens.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.OutpatientRecord;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.check.DateEndSelectActivity;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.DateUtil;

public class OutPataentRecordsListActivity extends AbsSearchActivity {
	/**
	 * Static so the detail activity can index it directly; each response clears and refills it.
	 */
	public static List records = new ArrayList();
    ListView listView;

    /* Binds the loaded records to the ListView */
    static void showList(OutPataentRecordsListActivity activity) {
        OutpatientRecordAdapter adapter = new OutpatientRecordAdapter(activity, records);
        // Uses the listView field set in onCreate, so this must run after onCreate.
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new RecordItemClickListener(activity));
    }

	@Override
	public final void applyTitle(TextView view) {
		view.setText("我的门诊记录");
	}

    private UserInfo user;

    @Override
    public final void handleResponse(JSONObject data, int reqId) {
        records.clear();
        try {
            JSONArray array = data.optJSONObject("return_params").optJSONArray("list");
            if (array != null && array.length() > 0) {
                for(int i=0;i<array.length();i++){
                    JSONObject json = array.optJSONObject(i);
                    OutpatientRecord record = new OutpatientRecord(json);
                    records.add(record);
                }
            }
            runOnUiThread(new ShowRecordsRunnable(OutPataentRecordsListActivity.this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    	ActivityManager.getInstance().addActivity(OutPataentRecordsListActivity.this);
        setContentView(R.layout.out_patient_records_list);
        user = FrontPageActivity.currentUser;
        listView = (ListView)this.findViewById(android.R.id.list);
        
        JSONObject json = new JSONObject();
        try {
			json.put("startDate", DateUtil.format(user.getBirthday()));
			json.put("endDate", DateEndSelectActivity.dateFormat.format(new Date()));
			json.put("name", user.getName());
			// The current time in milliseconds, so each request carries a different value.
			json.put("_", new Date().getTime());
			json.put("idCard", user.getIdCard());
			// Integer.MAX_VALUE as the page size, with page 0, asks for all rows at once instead
			// of paging.
			json.put("pageSize", Integer.MAX_VALUE);
			json.put("pageNo", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
        request("api.outpatient.history.get", json);
        initTitleBar();
    }
}
