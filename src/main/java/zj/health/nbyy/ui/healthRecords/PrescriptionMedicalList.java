/*
 * Lists the medicines in one prescription. onCreate sends the clinicId and seqno extras as the
 * detail query. handleResponse replaces the static medicines list with one PrescriptionMedicine
 * per reply entry and posts a ShowMedicinesRunnable to the UI thread. showList binds the list
 * through a MedicineAdapter with a MedicineItemClickListener. PrescriptionDetailActivity reads
 * medicines by position, so the list must still hold the tapped row when that screen opens.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.PrescriptionMedicine;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class PrescriptionMedicalList extends AbsCommonActivity {
    ListView          listView;
    LinearLayout      searchLayout;

    /* Binds the loaded medicines to the ListView */
    static void showList(PrescriptionMedicalList list) {
        list.listView = (ListView) list.findViewById(android.R.id.list);
        MedicineAdapter adapter = new MedicineAdapter(list, medicines);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new MedicineItemClickListener(list));
    }

    @Override
    public final void handleResponse(JSONObject data, int reqId) {
        // Cleared first so a new reply replaces the rows; a reply without return_params throws
        // after this, leaving the list empty and unbound.
        medicines.clear();
        try {
            JSONArray array = data.optJSONObject("return_params").optJSONArray("list");
            if (array != null && array.length() > 0) {
                for(int i=0;i<array.length();i++){
                    JSONObject json = array.optJSONObject(i);
                    PrescriptionMedicine medicine = new PrescriptionMedicine(json);
                    medicines.add(medicine);
                }
            }
            runOnUiThread(new ShowMedicinesRunnable(PrescriptionMedicalList.this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    int position;
	@Override
	public final void applyTitle(TextView view) {
		view.setText("处方药物列表");
	}
	
    /**
     * Static and shared with PrescriptionDetailActivity, which indexes it by the clicked position.
     */
    public static ArrayList medicines = new ArrayList();
    
    int count = 0;
    
    @Override
    public void onBackPressed() {
      this.finish();
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ActivityManager.getInstance().addActivity(PrescriptionMedicalList.this);
        setContentView(R.layout.common_list);
        searchLayout = (LinearLayout)this.findViewById(R.id.search);
        searchLayout.setVisibility(View.GONE);
        this.listView = (ListView)this.findViewById(android.R.id.list);
        JSONObject json = new JSONObject();
        try {
			json.put("clinicId", this.getIntent().getStringExtra("clinicId"));
			// A missing extra is null, and put with a null value drops that key from the request.
			json.put("seqno", this.getIntent().getStringExtra("seqno"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
        request("api.health.records.prescription.detail", json);
        initTitleBar();
    }
    

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
