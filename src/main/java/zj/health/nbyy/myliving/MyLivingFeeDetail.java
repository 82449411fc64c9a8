/*
 * Lists cost detail rows for one admission, queried by the "admissionNo" and "coseCountCode"
 * extras. onCreate hides the search bar, sends that query with request code 5, then sets up the
 * title. onResponse replaces the contents of the static costItems list with CostItem objects built
 * from return_params.list. It then posts FeeDetailLoadedRunnable with the lastPage flag. showList
 * binds the list to the ListView through FeeTypeListAdapter and attaches
 * FeeDetailItemClickListener.
 */
package zj.health.nbyy.myliving;

import android.os.Bundle;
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

/**
 * @title 住院费用详情
 */
public class MyLivingFeeDetail extends AbsCommonActivity {
    LinearLayout searchLayout;
    int itemCount;
    ListView listView;
    int pageIndex = 0;
    /**
     * Static, so its contents outlive this activity. It is a separate list from
     * MyLivingFeeList.costItems, even though both hold CostItem objects.
     */
    public static ArrayList costItems = new ArrayList();

    /**
     * Binds the loaded cost items to the list view.
     */
    static void showList(MyLivingFeeDetail detail) {
        // Looks the view up again rather than relying on the field set in onCreate; both lookups
        // use android.R.id.list.
        detail.listView = (ListView) detail.findViewById(android.R.id.list);
        FeeTypeListAdapter adapter = new FeeTypeListAdapter(detail, costItems, detail.listView);
        detail.listView.setAdapter(adapter);
        detail.listView.setOnItemClickListener(new FeeDetailItemClickListener(detail));
    }

    @Override
    public final void applyTitle(TextView view) {
        view.setText("住院费用详情");
    }

    @Override
    public final void onResponse(JSONObject result,
            int requestCode, int page, boolean lastPage) {
        // Cleared before parsing. If return_params is missing, optJSONObject returns null and the
        // next call throws; the catch swallows it, so the list stays empty and no runnable is
        // posted.
        costItems.clear();
        try {
            JSONObject jo = result.optJSONObject("return_params");
            JSONArray cis = jo.optJSONArray("list");
            // An absent or empty array still posts the runnable, with costItems left empty.
            if (cis != null && cis.length() > 0) {
                for (int i = 0; i < cis.length(); i++) {
                    JSONObject currentObj = cis.optJSONObject(i);
                    CostItem ci = new CostItem(currentObj);
                    costItems.add(ci);
                }
            }
            runOnUiThread(new FeeDetailLoadedRunnable(this, lastPage));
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
        try {
            // These keys are camel-cased, whereas MyLivingFeeList sends querytype and queryvalue
            // in lower case to its own endpoint.
            param.put("queryType", "ZYH");
            param.put("queryValue",
                    getIntent().getStringExtra("admissionNo"));
            param.put("coseCountCode",
                    getIntent().getStringExtra("coseCountCode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(5,
                "api.patient.admission.cost.detail", param);

        initTitleBar();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
