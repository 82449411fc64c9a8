/*
 * Shows four ways into appointment registration: by department, by doctor, by date period, or the
 * user's own past bookings. Each button gets a listener built with this activity. On creation the
 * screen asks the server for "api.get.time". When the answer succeeds, handleResponse copies its
 * date, end date and day into static fields of InformationActivity, where ShowTimeList and
 * WeekTimeList later read them.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.info.InformationActivity;

/**
 * 挂号类型
 * 
 */
public class RegisteredType extends AbsCommonActivity {
	Button departButton;
	Button doctorButton;
	Button dateButton;
	Button myHisRegistButton;

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.register_type);

		initTitleBar();

		// 按科室
		departButton = (Button) findViewById(R.id.depart_name);

		// 按医生
		doctorButton = (Button) findViewById(R.id.doctor_name);

		// 按时间段
		dateButton = (Button) findViewById(R.id.date_time);

		// 我的预约挂号信息
		myHisRegistButton = (Button) findViewById(R.id.my_his_regist);

		departButton.setOnClickListener(new DepartClickListener(this));
		doctorButton.setOnClickListener(new DoctorClickListener(this));
		dateButton.setOnClickListener(new DateClickListener(this));
		myHisRegistButton
				.setOnClickListener(new MyHisRegistClickListener(this));

		// Task code 1001 is what handleResponse switches on to tell this reply apart.
		request(5, "api.get.time",
				new JSONObject(), 1001);

	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("挂号方式");
	}

	@Override
	public final void handleResponse(JSONObject response, int taskCode) {

		switch (taskCode) {
		case 1001:
			int return_code = response.optInt("return_code");
			// optInt gives 0 when return_code is missing, so such a reply also counts as success.
			// On any other code the static fields keep whatever values they already held.
			if (return_code == 0) {
				try {
					JSONObject params = response
							.getJSONObject("return_params");
					// optString gives an empty string for a missing key, so a partial reply can
					// blank out a field.
					InformationActivity.registDate = params.optString("date");
					InformationActivity.registEndDate = params
							.optString("edate");
					InformationActivity.registDay = params.optString("day");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}

	}
}
