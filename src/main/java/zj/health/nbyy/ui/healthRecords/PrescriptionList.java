/*
 * Lists the prescriptions for one outpatient visit. onCreate hides the search bar and requests
 * prescriptions for the current user and the clinicId extra, from a fixed start date up to today.
 * handleResponse replaces the static prescriptions list with one Prescription per reply entry and
 * posts a ShowPrescriptionsRunnable to the UI thread. showList binds a PrescriptionAdapter and a
 * PrescriptionItemClickListener.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.Prescription;
import zj.health.nbyy.check.DateEndSelectActivity;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class PrescriptionList extends AbsCommonActivity {
    ListView          listView;
    LinearLayout      searchLayout;

    /* Binds the loaded prescriptions to the ListView */
    static void showList(PrescriptionList list) {
        list.listView = (ListView) list.findViewById(android.R.id.list);
        // The adapter gets the static list itself, so every instance shows the rows of the latest
        // response.
        PrescriptionAdapter adapter = new PrescriptionAdapter(list, prescriptions);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new PrescriptionItemClickListener(list));
    }

    @Override
    public final void handleResponse(JSONObject data, int reqId) {
        // Cleared before parsing so old rows never mix with a new reply; if return_params is
        // absent the next line throws, the catch only prints it, and the cleared list is never
        // rebound.
        prescriptions.clear();
        try {
        	
            JSONArray array = data.optJSONObject("return_params").optJSONArray("list");
            if (array != null && array.length() > 0) {
                for(int i=0;i<array.length();i++){
                    JSONObject json = array.optJSONObject(i);
                    Prescription prescription = new Prescription(json);
                    prescriptions.add(prescription);
                }
            }
            // Posted even when the list array is empty or missing, so the screen then binds an
            // empty adapter.
            runOnUiThread(new ShowPrescriptionsRunnable(PrescriptionList.this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    int position;
	@Override
	public final void applyTitle(TextView view) {
		view.setText("门诊处方");
	}
	
    public static ArrayList prescriptions = new ArrayList();
    
    int count = 0;
    
    @Override
    public void onBackPressed() {
      this.finish();
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ActivityManager.getInstance().addActivity(PrescriptionList.this);
        setContentView(R.layout.common_list);
        searchLayout = (LinearLayout)this.findViewById(R.id.search);
        searchLayout.setVisibility(View.GONE);
        this.listView = (ListView)this.findViewById(android.R.id.list);
        JSONObject json = new JSONObject();
    	try {
			json.put("startDate", "1995-01-01");
			json.put("endDate", DateEndSelectActivity.dateFormat.format(new Date()));
			json.put("name", FrontPageActivity.currentUser.getName());
			// A missing clinicId extra is null, and put with a null value drops the key from the
			// request.
			json.put("clinicId", this.getIntent().getStringExtra("clinicId"));
			json.put("idCard", FrontPageActivity.currentUser.getIdCard());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("api.health.records.prescription.list", json);
        initTitleBar();
    }
    

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
