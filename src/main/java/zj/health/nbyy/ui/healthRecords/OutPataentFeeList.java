/*
 * Shows the fee items for one outpatient visit. onCreate hides the search bar, sends the clinicId
 * intent extra as the query value, and starts the request. handleResponse rebuilds the static
 * feeList from the reply's list array and posts a ShowFeeListRunnable to the UI thread. showList
 * wraps that list in a FeeListAdapter and sets the item click handler, and errors from the request
 * layer are shown to the user through MessageUtil.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.FeeItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

public class OutPataentFeeList extends AbsCommonActivity {
    ListView          listView;
    LinearLayout      searchLayout;

    /* Binds the loaded fee list to the ListView */
    static void showList(OutPataentFeeList list) {
        list.listView = (ListView) list.findViewById(android.R.id.list);
        // The adapter is given the static feeList itself, so every instance shows whatever the
        // latest response loaded.
        FeeListAdapter adapter = new FeeListAdapter(list, feeList, list.listView);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new FeeListItemClickListener(list));
    }

    @Override
    public final void handleResponse(JSONObject data, int reqId) {
        // Cleared before parsing so a reply replaces the rows instead of adding to them; a reply
        // with no "list" array still posts the runnable with an empty list.
        feeList.clear();
        try {
            // If "return_params" is absent this throws; the catch only logs it, and the list stays
            // empty and is never bound. A failed reply reaches onMessage, which tells the user.
            JSONArray array = data.optJSONObject("return_params").optJSONArray("list");
            if (array != null && array.length() > 0) {
                for(int i=0;i<array.length();i++){
                    JSONObject json = array.optJSONObject(i);
                    FeeItem fee = new FeeItem(json);
                    feeList.add(fee);
                }
            }
            // runOnUiThread keeps the adapter and listener work on the main thread, whichever
            // thread delivered the reply.
            runOnUiThread(new ShowFeeListRunnable(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    String clinicCode;
    int pageIndex;
    
    @Override
    public final void onMessage(int type, Message m) {
        // -1: no reply; 9999: the server refused. Both carry their text in m.obj.
        if (type == -1 || type == 9999)
            MessageUtil.showMessage(this, (String) m.obj, false);
    }

    @Override
	public final void applyTitle(TextView view) {
		view.setText("门诊费用列表");
	}
	
    /**
     * Static, so the rows outlive this activity and are read through the class rather than an
     * instance; each response clears it first.
     */
    public static ArrayList feeList = new ArrayList();
    
    int count = 0;
    
    @Override
    public void onBackPressed() {
      this.finish();
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ActivityManager.getInstance().addActivity(OutPataentFeeList.this);
        setContentView(R.layout.common_list);
        searchLayout = (LinearLayout)this.findViewById(R.id.search);
        searchLayout.setVisibility(View.GONE);
        listView = (ListView)this.findViewById(android.R.id.list);
        JSONObject json = new JSONObject();
        try {
        	json.put("queryType", "MZH");
        	// With no clinicId extra, getStringExtra gives null, and JSONObject.put with a null
        	// value removes the key, so the request goes out without queryValue.
        	json.put("queryValue", getIntent().getStringExtra("clinicId"));
        } catch(Exception ex){ex.printStackTrace();}
        // The reply arrives later, through handleResponse on success or onMessage on failure.
        request("api.outpatient.cost.info.get", json);
        initTitleBar();
    }
    

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
