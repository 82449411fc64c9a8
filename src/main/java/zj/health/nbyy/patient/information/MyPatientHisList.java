/*
 * Lists the current user's prescription records. onCreate queries by name and id card, from the
 * birth date (startDate) to today (endDate), empties the static prescriptions list and calls
 * requestList. onResponse under request code 1000 appends each record of return_params.list and
 * posts PatientHisLoadedRunnable. It sends message 2 to PatientHisHandler instead when return_code
 * is nonzero. Under request code 1001 it passes an id and name to RecordNameRunnable on the UI
 * thread when retCode is 0. showList fills the name and id-card labels and binds the list through
 * PrescriptionHisAdapter.
 */
package zj.health.nbyy.patient.information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.PrescriptionHisAdapter;
import zj.health.nbyy.model.PrescriptionRecord;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.MessageUtil;

/**
 * Title: 病人处方信息
 */
public class MyPatientHisList extends AbsCommonActivity {
    int pageIndex = 0;
    ListView listView;

    /**
     * Static; emptied when the screen opens, then each reply appends its page.
     */
    public static ArrayList prescriptions = new ArrayList();
    private UserInfo patient;
    /**
     * Parses the birth date in its compact form. The next format writes it back dashed and also
     * formats endDate.
     */
    private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat(
            "yyyyMMdd");
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Receives message 2 whenever a 1000 reply has a nonzero return_code.
     */
    private Handler handler = new PatientHisHandler(this);

    /**
     * Shows the current user's name and id card and binds the loaded prescriptions to the list.
     */
    static void showList(MyPatientHisList list) {
        // Both labels come from FrontPageActivity.currentUser at binding time.
        TextView nameView = (TextView) list.findViewById(R.id.pat_ward_name);
        TextView idCardView = (TextView) list.findViewById(R.id.report_no);
        nameView.setText(FrontPageActivity.currentUser.getName());
        idCardView.setText(FrontPageActivity.currentUser.getIdCard());
        PrescriptionHisAdapter adapter = new PrescriptionHisAdapter(list, prescriptions);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new PrescriptionItemClickListener(list));
    }

    @Override
    public final void onMessage(int type, Message m) {
        switch (type) {
        case -1:
            MessageUtil.showMessage(this, "服务器错误", false);
            break;
        case 9999:
            MessageUtil.showMessage(this, (String) m.obj, false);
            break;
        }
    }

    @Override
    public final void applyTitle(TextView view) {
        view.setText("病人处方信息");
    }

    @Override
    public final void onResponse(JSONObject result,
            int requestCode, int page, boolean lastPage) {
        switch (requestCode) {
        case 1000:
            try {
                int status = result.optInt("return_code");
                // A nonzero return_code stops here: nothing is appended and only message 2 goes to
                // the handler.
                if (status != 0) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                JSONObject jo = result.optJSONObject("return_params");
                JSONArray list = jo.optJSONArray("list");
                // Records are appended without clearing, so each page adds after the earlier ones.
                // An empty or missing list adds nothing, but the runnable still runs with
                // lastPage.
                if (list != null && list.length() > 0) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject currentObj = list.optJSONObject(i);
                        PrescriptionRecord pr = new PrescriptionRecord(
                                currentObj);
                        prescriptions.add(pr);
                    }
                }
                runOnUiThread(new PatientHisLoadedRunnable(this, lastPage));
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 1001:
            JSONObject jsonObject = result.optJSONObject("return_params");
            // Any retCode other than 0 leaves the screen unchanged; no runnable is posted.
            int retCode = jsonObject.optInt("retCode");
            if (retCode == 0) {
                // optInt and optString fall back to 0 and "" when id or name is absent.
                final int id = jsonObject.optInt("id");
                final String name = jsonObject.optString("name");
                runOnUiThread(new RecordNameRunnable(this, id, name));
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_patient_list);
        // Captured once here; showList later reads FrontPageActivity.currentUser directly.
        patient = FrontPageActivity.currentUser;
        listView = (ListView) findViewById(R.id.list_view);
        JSONObject param = new JSONObject();
        try {
            param.put("name", patient.getName());
            param.put("_", new Date().getTime());
            param.put("idCard", patient.getIdCard());
            // endDate is today, so the query runs from the birth date up to today.
            param.put("endDate", isoDateFormat.format(new Date()));
            param.put("pageNo", 0);
            // Birth date arrives as yyyyMMdd and is sent as yyyy-MM-dd, e.g. 19800315 becomes
            // 1980-03-15. If parsing fails, startDate alone is left out.
            param.put("startDate",
                    isoDateFormat.format(compactDateFormat.parse(patient
                            .getBirthday())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Emptied just before the request. The static list may still hold records from an earlier
        // visit, and replies only append to it.
        prescriptions.clear();
        requestList("api.health.records.prescription.list", param);
        initTitleBar();
    }
}
