/*
 * Shows one outpatient record picked from OutPataentRecordsListActivity and fetches its clinical
 * diagnoses. onCreate takes the record from that activity's static records list at the position
 * extra and fills the title, doctor and date views. It then wires the prescription and fee buttons
 * and requests the diagnosis list for the current user and the record's orgRegId. handleResponse
 * joins the diagnosis names into diseaseText and posts a ShowDiseaseRunnable to the UI thread.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.OutpatientRecord;
import zj.health.nbyy.check.DateEndSelectActivity;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class OutPataentRecordsDetailActivity extends AbsCommonActivity {

    private TextView       doctorView;
    private TextView       dateView;
    private TextView       titleView;
    Button                 chufangButton;
    Button                 feeButton;
    OutpatientRecord       record;
    
    @Override
	public final void applyTitle(TextView view) {
		view.setText("门诊信息");
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ActivityManager.getInstance().addActivity(OutPataentRecordsDetailActivity.this);
        super.onCreate(savedInstanceState);
        // Needs a valid position extra into the shared records list; the default -1, or a list
        // cleared since the tap, makes get throw.
        record = (OutpatientRecord) OutPataentRecordsListActivity.records.get(this.getIntent().getIntExtra("position", -1));
    	setContentView(R.layout.outpataent_detail);
        titleView = (TextView)this.findViewById(R.id.text1);
        titleView.setText(record.getTitle());
        doctorView = (TextView)this.findViewById(R.id.text2);
        doctorView.setText(record.getDoctor());
        dateView = (TextView)this.findViewById(R.id.text4);
        dateView.setText(record.getDate());
        chufangButton = (Button)this.findViewById(R.id.chufang);
        chufangButton.setOnClickListener(new PrescriptionButtonClickListener(this));
        feeButton = (Button)this.findViewById(R.id.fee);
        feeButton.setOnClickListener(new FeeButtonClickListener(this));
        JSONObject json = new JSONObject();
    	
    	try {
    		// The query runs from a fixed start date up to today, formatted with the same
    		// dateFormat the end-date selector uses.
    		json.put("diagnoseSdate", "1995-01-01");
    		json.put("diagnoseEdate", DateEndSelectActivity.dateFormat.format(new Date()));
			json.put("name", FrontPageActivity.currentUser.getName());
    		json.put("orgRegId", record.getOrgRegId());
    		json.put("idCard", FrontPageActivity.currentUser.getIdCard());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request("api.health.records.diagnosis.list", json);
		initTitleBar();
    }
    

    /* 临床诊断 */
    String diseaseText = "";

    @Override
    public final void handleResponse(JSONObject data, int reqId) {
        try {
            JSONArray array = data.optJSONObject("return_params").optJSONArray("list");
            if(array != null && array.length() > 0) {
                for (int i=0;i<array.length();i++) {
                    JSONObject json = array.optJSONObject(i);
                    // Each name gets two leading spaces, so names "A" and "B" give "  A  B".
                    diseaseText += "  " + json.optString("diseaseName");
                }
                // Posted only when at least one diagnosis came back, so an empty reply leaves the
                // diagnosis text unchanged.
                runOnUiThread(new ShowDiseaseRunnable(OutPataentRecordsDetailActivity.this));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    TextView diseaseView;
    
}
