/*
 * Shows one hospital's details. onCreate requests the record for a fixed hospital id with request
 * code 1000, and onDataLoaded parses the reply's hospital object into a HospitalInfo. On success
 * it schedules HospitalDetailRunnable one second later on handler and publishes the hospital's id,
 * name, city and coordinates in the static BMapApiApp.hospitalBundle, which HospitalViewActivity
 * reads. showHospital fills the name, address, traffic, level and website views from that
 * HospitalInfo.
 */
package zj.health.nbyy.ui.hospital;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.HospitalInfo;
import zj.health.nbyy.ui.AbsHospitalActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

public class HospitalDetailActivity extends AbsHospitalActivity {
    private int hospitalId;
    private String hospitalName;
    HospitalInfo hospital;

    // 显示医院详情
    static void showHospital(HospitalDetailActivity activity) {
        ((TextView) activity.findViewById(R.id.name)).setText(activity.hospital.name);
        TextView addressView = (TextView) activity.findViewById(R.id.address);
        addressView.setText(activity.hospital.address);
        addressView.setOnClickListener(new HospitalAddressClickListener(activity));
        ((TextView) activity.findViewById(R.id.traffic)).setText(activity.hospital.traffic);
        ((TextView) activity.findViewById(R.id.hospital_level)).setText(activity.hospital.level);
        TextView websiteView = (TextView) activity.findViewById(R.id.website);
        // The website is wrapped in an anchor whose href and text are both the raw URL;
        // Html.fromHtml plus LinkMovementMethod make it a tappable link.
        StringBuffer buffer = new StringBuffer().append("<a href=\"").append(activity.hospital.website).append("\">")
                .append(activity.hospital.website).append("</a>");
        websiteView.setText(Html.fromHtml(new String(buffer)));
        websiteView.setMovementMethod(LinkMovementMethod.getInstance());
        // The image thread starts only when the record carries an image.
        if (activity.hospital.image != null) {
            new HospitalImageThread(activity).start();
        }
    }

    @Override
    public final void applyTitle(TextView titleView) {
        titleView.setText("医院简介");
    }

    @Override
    public final void onDataLoaded(JSONObject response, int requestCode) {
        try {
            JSONObject tmpHospital = response.getJSONObject("hospital");
            hospital = new HospitalInfo(tmpHospital);

            // An exact zero in either coordinate hides the settings button with GONE, so it also
            // takes no layout space.
            if (hospital.longitude == 0d || hospital.latitude == 0d) {
                ((Button) findViewById(R.id.settings)).setVisibility(View.GONE);
            }
            handler.postDelayed(new HospitalDetailRunnable(this), 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips building the bundle, so a failed parse leaves
            // BMapApiApp.hospitalBundle as it was before.
            return;
        }

        Bundle bundle = new Bundle();

        bundle.putInt("hospitalId", hospitalId);
        bundle.putString("hospitalName", hospital.name);
        bundle.putString("city", hospital.city);
        bundle.putDouble("latitude", hospital.latitude);
        bundle.putDouble("longitude", hospital.longitude);

        BMapApiApp.hospitalBundle = bundle;

        initTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_hospital_detail);
        initTitleBar();
        bindActivity(this);
        try {
            // The id is stored in the field before the request so onDataLoaded can put the same
            // value into the bundle.
            hospitalId = 688;
            JSONObject json = new JSONObject();
            json.put("id", hospitalId);
            request("api.hospital.find_hospital", json, 1000);
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                MessageUtil.showMessage(this, e.getMessage(), false);
            }
            e.printStackTrace();
        }
    }

}
