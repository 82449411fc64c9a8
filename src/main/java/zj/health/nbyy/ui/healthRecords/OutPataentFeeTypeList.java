/*
 * Shows the cost of one fee record broken down by category, under a row holding the summed total.
 * onCreate sends the coseCountCode extra as the query value. handleResponse rebuilds the static
 * typeList: a placeholder total row at index 0, then one CostItem per reply entry, with each cost
 * parsed and added to the float total. After the loop the total is written into row 0 with two
 * decimals, and a ShowFeeTypeListRunnable is posted to the UI thread; showList binds the list
 * through a FeeTypeListAdapter.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.CostItem;
import zj.health.nbyy.myliving.FeeTypeListAdapter;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class OutPataentFeeTypeList extends AbsCommonActivity  {
    ListView          listView;
    LinearLayout      searchLayout;

    /* Binds the loaded fee type list to the ListView */
    static void showList(OutPataentFeeTypeList list) {
        list.listView = (ListView) list.findViewById(android.R.id.list);
        FeeTypeListAdapter adapter = new FeeTypeListAdapter(list, typeList, list.listView);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new FeeTypeItemClickListener(list));
    }

    @Override
    public final void handleResponse(JSONObject data, int reqId) {
        typeList.clear();
        try {
            JSONArray array = data.optJSONObject("return_params").optJSONArray("list");
            // Added before the loop so the total row always sits at index 0 above the category
            // rows; if the reply list is empty, its cost is never set.
            CostItem totalRow = new CostItem();
    		totalRow.setTypeName("总金额:");
    		typeList.add(totalRow);
            if (array != null && array.length() > 0) {
                for(int i=0;i<array.length();i++){
                    JSONObject json = array.optJSONObject(i);
                    CostItem cost = new CostItem(json);
                    typeList.add(cost);
                    // Each cost string must parse as a float. A value such as "abc" throws
                    // NumberFormatException, the catch only prints it, and no runnable is posted.
                    // For costs "4.25" and "1.5" the total grows to 5.75.
                    total += Float.parseFloat(cost.getCost());
                }
                totalRow = (CostItem) typeList.get(0);
                // The "0.00" pattern gives two decimals: 12.5 becomes "12.50" and 0.5 becomes "0.50".
                totalRow.setCost(formatter.format(total));
            }
           
            runOnUiThread(new ShowFeeTypeListRunnable(OutPataentFeeTypeList.this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    String feeCode;
    int index;
    @Override
	public final void applyTitle(TextView view) {
		view.setText("门诊费用分类列表");
	}
	
    public static ArrayList typeList = new ArrayList();
    
    int count = 0;
    /**
     * Running sum of the costs parsed in handleResponse, later formatted into the total row.
     */
    float total = 0;
    String decimalPattern   = "0.00";
    /**
     * DecimalFormat with this pattern prints at least one integer digit and exactly two decimals,
     * so 5.75 gives "5.75" and 0 gives "0.00".
     */
    NumberFormat formatter  = new DecimalFormat(decimalPattern);
    @Override
    public void onBackPressed() {
      this.finish();
    }
    

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
    	
        super.onCreate(icicle);
        ActivityManager.getInstance().addActivity(OutPataentFeeTypeList.this);
        setContentView(R.layout.common_list);
        
        // feeCode keeps the same extra that is sent as queryValue below.
        feeCode = getIntent().getStringExtra("coseCountCode");
        searchLayout = (LinearLayout)this.findViewById(R.id.search);
        searchLayout.setVisibility(View.GONE);
        listView = (ListView)this.findViewById(android.R.id.list);
        JSONObject json = new JSONObject();
        try {
        	json.put("queryType", "FPBH");
        	json.put("queryValue", getIntent().getStringExtra("coseCountCode"));
        } catch(Exception ex){ex.printStackTrace();}
        request("api.outpatient.cost.sort.get", json);
        initTitleBar();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
