/*
 * Shows the discharge summary for one admission. onCreate puts the "admissionNo" extra and the
 * current time into a parameter object and sends it as the brief request. handleResponse takes
 * return_params.obj from the reply, wraps it in a DischargeBrief and hands it to
 * DischargeBriefUpdater on the UI thread. onMessage shows the text of a failed call.
 */
package zj.health.nbyy.myliving;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.DischargeBrief;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

/**
 * @title 出院小结查看
 */
public class LivingMemoDesc extends AbsCommonActivity {

    EditText admissionNoField;
    EditText dischargeDateField;
    EditText diagnosisField;
    EditText treatmentField;
    EditText memoField;

    @Override
    public final void onMessage(int type, Message m) {
        // -1: no reply; 9999: the server refused. Both carry their text in m.obj.
        if (type == -1 || type == 9999)
            MessageUtil.showMessage(this, (String) m.obj, false);
    }

    @Override
    public final void applyTitle(TextView view) {
        view.setText("出院小结");
    }

    @Override
    public final void handleResponse(JSONObject result, int what) {
        System.out.print(result);
        // If "return_params" or "obj" is missing, getJSONObject throws and obj stays this empty
        // object. A DischargeBrief is then still built and posted, with no data in it.
        JSONObject obj = new JSONObject();
        try {
            obj = result.getJSONObject("return_params").getJSONObject("obj");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final DischargeBrief brief = new DischargeBrief(obj);
        // All view changes go through runOnUiThread, which runs the updater on the main thread.
        runOnUiThread(new DischargeBriefUpdater(this, brief));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.living_memo_desc);
        String admissionNo = getIntent().getStringExtra("admissionNo");
        JSONObject admissionNoObj = new JSONObject();
        try {
            admissionNoObj.put("admissionNo", admissionNo);
            // The "_" key carries the current time in milliseconds, so the parameters differ from
            // one request to the next even for the same admission.
            admissionNoObj.put("_", new Date().getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent before initTitleBar; the reply comes back through handleResponse.
        request("api.patient.discharged.info.brief", admissionNoObj);
        initTitleBar();
    }

}
