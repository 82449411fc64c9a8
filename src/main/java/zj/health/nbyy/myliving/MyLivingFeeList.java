/*
 * Lists the fee summary rows of one admission. onCreate hides the search bar and keeps the
 * "admissionNo" extra in a field. It sends querytype "ZYH" with that number under request code 5,
 * then sets up the title. onResponse fills the static costItems list from return_params.list and
 * posts FeeListLoadedRunnable with the lastPage flag, and onMessage reports failed calls. showList
 * binds the list with FeeTypeListAdapter and attaches FeeListItemClickListener.
 */
package zj.health.nbyy.myliving;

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
import zj.health.nbyy.model.CostItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

public class MyLivingFeeList extends AbsCommonActivity {
    LinearLayout searchLayout;
    int itemCount;
    ListView listView;
    int pageIndex = 0;
    /**
     * Set once in onCreate from the "admissionNo" extra, the same value sent as queryvalue; it
     * stays null if the extra is absent.
     */
    String admissionNo;
    /**
     * Static and separate from MyLivingFeeDetail.costItems. Each screen clears and refills only
     * its own list.
     */
    public static ArrayList costItems = new ArrayList();

    /**
     * Binds the loaded cost items to the list view.
     */
    static void showList(MyLivingFeeList list) {
        // Re-fetches the ListView by android.R.id.list, the same view onCreate stored.
        list.listView = (ListView) list.findViewById(android.R.id.list);
        FeeTypeListAdapter adapter = new FeeTypeListAdapter(list, costItems, list.listView);
        list.listView.setAdapter(adapter);
        list.listView.setOnItemClickListener(new FeeListItemClickListener(list));
    }

    @Override
    public final void onMessage(int type, Message m) {
        // -1: no reply; 9999: the server refused. Both carry their text in m.obj.
        if (type == -1 || type == 9999)
            MessageUtil.showMessage(this, (String) m.obj, false);
    }

    @Override
    public final void applyTitle(TextView view) {
        view.setText("住院费用列表");
    }

    @Override
    public final void onResponse(JSONObject result,
            int requestCode, int page, boolean lastPage) {
        // Cleared first. A missing "return_params" throws inside the try, so no rows are shown; a
        // failed reply reaches onMessage, which tells the user.
        costItems.clear();
        try {
            JSONObject jo = result.optJSONObject("return_params");
            JSONArray cis = jo.optJSONArray("list");
            // A missing or empty list still reaches the runnable, so the screen is redrawn with no
            // rows.
            if (cis != null && cis.length() > 0) {
                for (int i = 0; i < cis.length(); i++) {
                    // optJSONObject yields null for an entry that is not an object, and that null
                    // is what CostItem receives.
                    JSONObject currentObj = cis.optJSONObject(i);
                    CostItem ci = new CostItem(currentObj);
                    costItems.add(ci);
                }
            }
            runOnUiThread(new FeeListLoadedRunnable(this, lastPage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.common_list);
        searchLayout = (LinearLayout) findViewById(R.id.search);
        searchLayout.setVisibility(View.GONE);
        listView = (ListView) findViewById(android.R.id.list);
        JSONObject param = new JSONObject();
        admissionNo = getIntent().getStringExtra("admissionNo");
        try {
            param.put("querytype", "ZYH");
            param.put("queryvalue",
                    getIntent().getStringExtra("admissionNo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code 5 is the same one MyLivingFeeDetail uses; the two screens are separate
        // activities with their own onResponse.
        sendRequest(5,
                "api.patient.admission.cost.sort", param);

        initTitleBar();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
