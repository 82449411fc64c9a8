/*
 * Shows one doctor's schedule entry and lets the user book it. onCreate stores the doctor and
 * department ids from the intent and requests the schedule with cmd 1000. handleResponse builds
 * doctor from the first list entry and passes control to the UI thread, where showDoctor fills the
 * views. onActivityResult takes the patient name and ID card number returned by OtherInfoActivity
 * and sends the booking with cmd 1001, whose reply handleResponse forwards to
 * RegisteredcommitResult. doctor is shared by all these steps, so showDoctor and onActivityResult
 * depend on a schedule reply having been parsed.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pelvofen.ui.ProgressHelper;

import zj.health.nbyy.R;
import zj.health.nbyy.model.DoctorInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.AsyncImageLoader;

/**
 * 医生详情
 */
public class DoctorDetail extends AbsCommonActivity {
	TextView doctorNameView;
	ImageView doctorPhoto;
	TextView facultyView;
	TextView alreadyPeopleView;
	TextView departNameView;
	TextView guahaoTimeView;
	String date = "";
	String time = "";
	int flag = 0;

	List slots = new ArrayList();
	TextView feeView;
	Button registButton;
	TextView canRegistView;
	TextView stopFlagView;
	String doctorId;
	DoctorInfo doctor;
	String departmentId;
	Button moreButton;

	// 显示医生排班信息，数据加载完成后在界面线程调用
	void showDoctor() {
		registButton = (Button) findViewById(R.id.btn_regist);
		registButton.setOnClickListener(new DoctorRegistListener(this));
		doctorNameView = (TextView) findViewById(R.id.doctor_name);
		facultyView = (TextView) findViewById(R.id.in_faculty);
		departNameView = (TextView) findViewById(R.id.departName);
		guahaoTimeView = (TextView) findViewById(R.id.guahao_time);
		doctorPhoto = (ImageView) findViewById(R.id.doctor_photo);
		feeView = (TextView) findViewById(R.id.guahao_fee);
		stopFlagView = (TextView) findViewById(R.id.stop_flag);
		alreadyPeopleView = (TextView) findViewById(R.id.already_people);
		canRegistView = (TextView) findViewById(R.id.can_regist);
		// remainCount is numeric, so it is converted to text for display. It also decides below
		// whether the register button appears.
		canRegistView.setText(String.valueOf(doctor.remainCount));
		doctorNameView.setText(doctor.doctorName);// 医生姓名
		facultyView.setText(doctor.deptName);
		((TextView) findViewById(R.id.zhenliao_fee)).setText(doctor.treatmentFee);
		if (!"".endsWith(doctor.departName)) {
			departNameView.setText(doctor.departName);// 所属科室
		}
		alreadyPeopleView.setText(doctor.registeredCount);
		// An outTime of "A" shows the morning label. Any other value, null included, shows the
		// afternoon label.
		if ("A".equals(doctor.outTime)) {
			guahaoTimeView.setText(doctor.scheduleDate + "(上午)");
		} else {
			guahaoTimeView.setText(doctor.scheduleDate + "(下午)");
		}
		feeView.setText(doctor.regFee);
		// Only "Y" shows 是. Any other value shows 否.
		if ("Y".equals(doctor.stopFlag)) {
			stopFlagView.setText("是");
		} else {
			stopFlagView.setText("否");
		}
		// The button becomes visible only when stopFlag is "N" and at least one place remains.
		// Otherwise it keeps the visibility the layout gives it.
		if ("N".equals(doctor.stopFlag) && doctor.remainCount > 0) {
			registButton.setVisibility(View.VISIBLE);
		}
		String photoUrl = doctor.photoUrl;
		Drawable drawable = new AsyncImageLoader(this, "nbyy" + File.separator + "photo" + File.separator)
				.loadDrawable(photoUrl, new DoctorPhotoCallback(this));
		// Only a drawable the loader returns at once is set here. The loader is also handed
		// DoctorPhotoCallback for the same photo URL.
		if (drawable != null) {
			doctorPhoto.setImageDrawable(drawable);
		}
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("医生详情");
	}

	@Override
	public final void handleResponse(JSONObject jsonObject, int cmd) {
		if (cmd == 1001) {
			ProgressHelper.dismiss(this, this);
			// retCode is read as a string and parsed to an int. It is then passed with retInfo to
			// RegisteredcommitResult, which is started whatever the code is.
			int resultCode = Integer.parseInt(jsonObject
					.optJSONObject("return_params").optString("retCode"));
			Intent intent = new Intent(DoctorDetail.this,
					RegisteredcommitResult.class);
			intent.putExtra("retCode", resultCode);
			intent.putExtra("ret_info", jsonObject
					.optJSONObject("return_params").optString("retInfo"));
			startActivity(intent);

		} else {
			try {
				JSONArray list = jsonObject.getJSONObject("return_params")
						.optJSONArray("list");
				// Only the first list entry is used. The ids from the intent are copied onto it
				// because the booking request in onActivityResult reads them from doctor.
				if (list.length() > 0) {
					doctor = new DoctorInfo(list.optJSONObject(0));
					doctor.doctorId = doctorId;
					doctor.departmentId = departmentId;
				}
				runOnUiThread(new DoctorDetailLoadedTask(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// OtherInfoActivity returns 1001 when the back key is pressed, so that result skips the
		// submission, as does leaving it without a reply. Any other result code submits.
		if (resultCode != 1001 && data != null) {
			JSONObject jsonObject = new JSONObject();
			// Without a logged-in user nothing is sent. The patient name and ID card come from the
			// returned intent, and the doctor, department, date, session and fees come from
			// doctor.
			if (FrontPageActivity.currentUser != null) {
				try{
					jsonObject.put("memberNum", FrontPageActivity.currentUser.getMemberNum());
					jsonObject.put("name", data.getStringExtra("name"));
					jsonObject.put("doctorName", doctor.doctorName);// 医生名字
					jsonObject.put("deptName", doctor.deptName);// 门诊名字
					jsonObject.put("idcard", data.getStringExtra("idCard"));// 身份id
					jsonObject.put("schedulDate", doctor.scheduleDate);// 预约日期
					jsonObject.put("departmentId", doctor.departmentId);// 科室ID
					jsonObject.put("doctorId", doctor.doctorId);// 医生ID
					jsonObject.put("outTime", doctor.outTime);// 预约时间
					jsonObject.put("regFee", doctor.regFee);
					jsonObject.put("onlineFee", doctor.onlineFee);
				}catch (JSONException e) {
					e.printStackTrace();
				}
					// Request code 1001 sends the reply to the first branch of handleResponse.
					request(5,"api.registered.number", jsonObject,1001);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_detail);

		moreButton=(Button)findViewById(R.id.more);
		moreButton.setTag("1");

		departNameView = (TextView) findViewById(R.id.departName);
		moreButton.setOnClickListener(new DoctorMoreListener(this));
		initTitleBar();

		JSONObject jsonObject = new JSONObject();
		// The ids are kept in fields so handleResponse can copy them onto doctor.
		doctorId = getIntent().getStringExtra("id");
		departmentId = getIntent().getStringExtra("departmentId");

		try {
			jsonObject.put("outTime", getIntent().getStringExtra("outTime"));
			jsonObject.put("departmentId", getIntent().getStringExtra("departmentId"));
			jsonObject.put("doctorId", getIntent().getStringExtra("id"));
			jsonObject.put("begDate", getIntent().getStringExtra("begDate"));
			jsonObject.put("endDate", getIntent().getStringExtra("begDate"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// cmd 1000 sends the reply to the schedule branch of handleResponse.
		request(5, "api.scheduling.list", jsonObject,1000);
	}
}
