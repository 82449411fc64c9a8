/*
 * Lists the current user's past hospital stays. onCreate hides the person panel and queries by the
 * user's name and id card, with discharge dates from 1900-01-01 to fourteen days after today.
 * handleResponse refills the static admissions list, which LivingDetail indexes by position, and
 * posts HisListLoadedRunnable. A nonzero return_code sends message 2 to HisListHandler instead.
 * showList fills the name and id-card labels and binds the list through LivingHisAdapter.
 */
package zj.health.nbyy.myliving;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.LivingHisAdapter;
import zj.health.nbyy.model.AdmissionInfo;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.DateUtil;
import zj.health.nbyy.util.MessageUtil;

/**
 * Title: 历史住院记录
 */
public class MyLivingHisList extends AbsCommonActivity {
    int pageIndex = 0;
    ListView listView;
    /**
     * Holds the moment the activity is created; onCreate moves it 14 days forward to form the end
     * of the discharge range.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Static and shared. LivingDetail reads an entry by the position passed in its intent, and the
     * adapter is given this same list, so row positions and list indexes match.
     */
    public static ArrayList admissions = new ArrayList();
    LinearLayout personLayout;
    private UserInfo patient;

    private Handler handler = new HisListHandler(this);

    /**
     * Shows the current user's name and id card and binds the loaded admissions to the list.
     */
    static void showList(MyLivingHisList list) {
        // Both labels are read from FrontPageActivity.currentUser at binding time, not from the
        // patient field captured in onCreate.
        TextView nameView = (TextView) list.findViewById(R.id.pat_ward_name);
        TextView idCardView = (TextView) list.findViewById(R.id.report_no);
        nameView.setText(FrontPageActivity.currentUser.getName());
        idCardView.setText(FrontPageActivity.currentUser.getIdCard());
        LivingHisAdapter adapter = new LivingHisAdapter(list, admissions);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new HisListItemClickListener(list));
    }

    @Override
    public final void onMessage(int type, Message m) {
        switch (type) {
        case -1:
            // For -1 the message object is ignored and a fixed server-error text is shown; the
            // 9999 branch shows m.obj instead.
            MessageUtil.showMessage(this, "服务器错误", false);
            break;
        case 9999:
            MessageUtil.showMessage(this, (String) m.obj, false);
            break;
        }
    }

    @Override
    public final void applyTitle(TextView view) {
        view.setText("历史住院记录");
    }

    @Override
    public final void handleResponse(JSONObject result, int requestCode) {
        // Cleared before the status check. A refused reply (nonzero return_code) therefore leaves
        // the list empty, sends message 2 to the handler and posts no loaded runnable.
        admissions.clear();
        try {
            int status = result.optInt("return_code");
            if (status != 0) {
                handler.sendEmptyMessage(2);
                return;
            }
            JSONObject jo = result.optJSONObject("return_params");
            JSONArray list = jo.optJSONArray("list");
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject currentObj = list.optJSONObject(i);
                    AdmissionInfo admission = new AdmissionInfo(currentObj);
                    admissions.add(admission);
                }
            }
            runOnUiThread(new HisListLoadedRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myliving_list);
        // Shifts the end date two weeks ahead; Calendar carries the day over into the next month
        // or year as needed. For example, the 20th of a 30-day month becomes the 4th of the next.
        calendar.add(Calendar.DATE, 14);
        patient = FrontPageActivity.currentUser;
        personLayout = (LinearLayout) findViewById(R.id.person);
        personLayout.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.list_view);
        JSONObject param = new JSONObject();
        try {
            param.put("name", FrontPageActivity.currentUser.getName());
            param.put("_", new Date().getTime());
            param.put("idCard", FrontPageActivity.currentUser.getIdCard());
            param.put("dischargeSDate", "1900-01-01");
            param.put("dischargeEDate", DateUtil.format(calendar.getTime(), "yyyy-MM-dd"));
            // Page 0 with a page size of Integer.MAX_VALUE (2147483647) asks for the whole history
            // in a single reply.
            param.put("pageSize", Integer.MAX_VALUE);
            param.put("pageNo", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request("api.patient.admission.info", param);
        initTitleBar();
    }
}
