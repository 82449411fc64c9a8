/*
 * Lists hospitals near a location. onCreate reads the city, coordinates and flag passed in the
 * intent and sends them to the server as the nearby-hospital request. onDataLoaded turns each
 * entry of the reply's hospitalList array into an AroundHospital with a numeric distance and
 * appends it to hospitals, then posts either a loaded or a failed runnable to the UI thread.
 * showList binds hospitals to the list view through AroundHospitalAdapter. The same flag extra
 * picks the title in applyTitle, and onCreateDialog builds dialogs 1000 and 1001 on demand.
 */
package zj.health.nbyy.ui.hospital;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.AroundHospitalAdapter;
import zj.health.nbyy.model.AroundHospital;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class HospitalCommonAroundListActivity extends AbsCommonActivity {
    List items = new ArrayList();
    /**
     * Filled only by onDataLoaded and handed to the adapter in showList; entries are appended, so
     * a second load adds to those already held.
     */
    List hospitals = new ArrayList();
    ListView listView;
    String city;

    private String hospitalName;
    double longitude = 0d;
    double latitude = 0d;
    private int hospitalId;
    private int flag;

    private Button backButton;
    private Button settingsButton;
    private JSONObject response;

    // 将附近医院绑定到列表
    static void showList(HospitalCommonAroundListActivity activity) {
        activity.listView = (ListView) activity.findViewById(android.R.id.list);
        activity.listView.setAdapter(new AroundHospitalAdapter(activity, activity.hospitals));
        activity.listView.setOnItemClickListener(new AroundHospitalItemClickListener(activity));
    }

    @Override
    public final void applyTitle(TextView titleView) {
        String title = getResources().getText(R.string.hospital_temp8).toString();

        // Flags 1 to 4 each select their own title string; any other value, including the default
        // 0 when the extra is absent, keeps hospital_temp8.
        switch (getIntent().getIntExtra("flag", 0)) {
            case 1:
                title = getResources().getText(R.string.hospital_temp2).toString();
                break;
            case 2:
                title = getResources().getText(R.string.hospital_temp3).toString();
                break;
            case 3:
                title = getResources().getText(R.string.hospital_temp4).toString();
                break;
            case 4:
                title = getResources().getText(R.string.hospital_temp5).toString();
                break;
        }
        titleView.setText(title);
    }

    @Override
    public final void onDataLoaded(JSONObject response, int requestCode) {
        this.response = response;

        try {
            // optJSONArray yields null when hospitalList is missing, so array.length() then throws
            // NullPointerException, which the catch below handles like any other parse failure.
            JSONArray array = response.optJSONArray("hospitalList");
            int i = 0;
            while (i < array.length()) {
                JSONObject tmp = (JSONObject) array.get(i);
                AroundHospital hospital = new AroundHospital(tmp);

                // distance arrives as a string; a missing or non-numeric value makes
                // Double.valueOf throw NumberFormatException, which ends the loop and leaves the
                // hospitals added so far in the list.
                hospital.distance = Double.valueOf(tmp.optString("distance"));
                hospitals.add(hospital);
                i++;
            }
            this.runOnUiThread(new AroundListLoadedRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();

            this.runOnUiThread(new AroundListFailedRunnable(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_around_hospital_list);
        initTitleBar();
        //获取intent传值
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        hospitalName = intent.getStringExtra("hospitalName");
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        hospitalId = intent.getIntExtra("hospitalId", 0);
        flag = intent.getIntExtra("flag", 0);

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new AroundListBackClickListener(this));
        settingsButton = (Button) findViewById(R.id.settings);
        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.setBackgroundResource(R.drawable.btn_guide_map);

        JSONObject param = new JSONObject();
        // JSONObject.put throws JSONException for a NaN or infinite double; the error is only
        // logged and the request below is still sent, without the keys not yet added.
        try {
            param.put("city", city);
            param.put("longitude", longitude);
            param.put("latitude", latitude);
            param.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("api.hospital.find_list_around_hospital", param);

        settingsButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // Dialog 1000 shows a fixed empty-result message; setCancelable(false) keeps the back key
        // from closing it, so the user must press OK, handled by NoDataDialogClickListener.
        if (id == 1000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.dlg_error);

            StringBuffer buf = new StringBuffer();

            buf.append(getString(R.string.dlg_drug_store_near_empty_postfix));

            builder.setMessage(buf.toString());
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_ok, new NoDataDialogClickListener(this));

            dialog = builder.create();
        } else if (id == 1001) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.dlg_error);
            builder.setMessage(R.string.error_search_content_empty);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_ok, new SearchEmptyDialogClickListener(this));

            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }
}
