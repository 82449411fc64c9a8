/*
 * Requests the detail of one prescription. onCreate puts the "presId" extra into a parameter
 * object and sends it with request. onDataLoaded prints the reply to standard output. The screen
 * reuses the out_patient_detail layout, and applyTitle sets no text.
 */
package zj.health.nbyy.patient.information;

import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class PrescriptionDetailActivity extends AbsCommonActivity {

    @Override
    public final void applyTitle(TextView view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // Unlike the other screens, this one never calls initTitleBar.
        setContentView(R.layout.out_patient_detail);
        String presId = getIntent().getStringExtra("presId");
        JSONObject params = new JSONObject();
        try {
            params.put("presId", presId);
            // Sent inside the try, so the request goes out only if putting presId succeeded.
            request("api.health.records.prescription.detail", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDataLoaded(JSONObject result, int requestCode) {
        System.out.println(result);
    }
}
