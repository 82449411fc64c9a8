/*
 * Loads the current user's admission history and lists it under the user's name and ID card
 * number. onCreate asks for every admission discharged from 1900-01-01 until two weeks after
 * today, all in one page. handleResponse clears and refills the static hisList and posts
 * HisListTask to the UI thread. A non-zero return code sends message 2 to HisListHandler.
 * onMessage shows server messages as in the other report screens.
 */
package zj.health.nbyy.info_fullcheck;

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
import zj.health.nbyy.adapter.AdmissionListAdapter;
import zj.health.nbyy.model.AdmissionInfo;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.DateUtil;
import zj.health.nbyy.util.MessageUtil;

public class LivingHisList extends AbsCommonActivity{
	
	ListView listView;
	LinearLayout personLayout;
	
	private UserInfo patient;
	/**
	 * Static, so it is shared across instances. Each response clears it before refilling.
	 */
	public static ArrayList hisList = new ArrayList();
	String type;
	int pageIndex = 0;
	/**
	 * Created with the current time when the activity is constructed. onCreate moves it 14 days
	 * ahead, so a screen opened on the 20th of a 30-day month gets the 4th of the next month.
	 */
	Calendar calendar = Calendar.getInstance();
	private Handler handler = new HisListHandler(this);

	// Fills the patient header and binds the admission history list
	static void showHisList(LivingHisList activity) {
		// The pat_ward_name and report_no views are reused here to show the user's name and ID
		// card number.
		TextView nameView = (TextView) activity.findViewById(R.id.pat_ward_name);
		TextView idCardView = (TextView) activity.findViewById(R.id.report_no);
		nameView.setText(FrontPageActivity.currentUser.getName());
		idCardView.setText(FrontPageActivity.currentUser.getIdCard());
		AdmissionListAdapter adapter = new AdmissionListAdapter(activity, hisList);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new HisItemClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myliving_list);
		calendar.add(Calendar.DAY_OF_MONTH, 14);
		type = getIntent().getStringExtra("type");
		this.patient = FrontPageActivity.currentUser;
		personLayout = (LinearLayout)findViewById(R.id.person);
		// The person section of the layout is hidden on this screen.
		personLayout.setVisibility(View.GONE);
		listView = (ListView)findViewById(R.id.list_view);
		JSONObject params = new JSONObject();
		try {
			params.put("name", FrontPageActivity.currentUser.getName());
			// The current time in milliseconds goes under "_", so each request carries a different
			// value.
			params.put("_", (new Date()).getTime());
			params.put("idCard", FrontPageActivity.currentUser.getIdCard());
			params.put("dischargeSDate", "1900-01-01");
			params.put("dischargeEDate",DateUtil.format(calendar.getTime(),"yyyy-MM-dd"));
			// pageSize Integer.MAX_VALUE with pageNo 0 asks for all records in one page.
			params.put("pageSize", Integer.MAX_VALUE);
			params.put("pageNo", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request("api.patient.admission.info", params);
		initTitleBar();
	}

	@Override
	public final void handleResponse(JSONObject result, int tag) {
		// Cleared before parsing, so a failed response leaves an empty list rather than the
		// previous user's entries.
		hisList.clear();
		try {
			int returnCode = result.optInt("return_code");
			if (returnCode != 0) {
				handler.sendEmptyMessage(2);
			} else {
				JSONObject returnParams = result.optJSONObject("return_params");
				JSONArray ja = returnParams.optJSONArray("list");
				if (ja != null && ja.length() > 0) {
					for (int i = 0; i < ja.length(); i++) {
						JSONObject jo = ja.optJSONObject(i);
						AdmissionInfo admission = new AdmissionInfo(jo);
						hisList.add(admission);
					}
				}
				runOnUiThread(new HisListTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onMessage(int what, Message msg) {
		// 9999 shows the server text carried in msg.obj, -1 shows a generic server error, and
		// other codes do nothing.
		switch (what) {
		case 9999:
			MessageUtil.showMessage(this, (String)msg.obj, false);
			break;
		case -1:
			MessageUtil.showMessage(this, "服务器错误", false);
			break;
		default:
			break;
		}
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("历史住院记录");
	}

}
