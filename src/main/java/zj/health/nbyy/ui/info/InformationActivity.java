/*
 * Shows the personal centre for the signed-in user: name, province plus city and a fixed avatar.
 * Each row and button gets a listener that is given this activity: details, logout, change
 * password, registration history, outpatient, inpatient, full check and image check records. The
 * profile is read from FrontPageActivity.currentUser at creation. The public static fields hold
 * the login state that the login and sign-up screens write after a successful reply.
 */
package zj.health.nbyy.ui.info;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsPhotoUploadActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class InformationActivity extends AbsPhotoUploadActivity {

	private ImageView photoView;

	/**
	 * These are process-wide login fields shared across screens. UserLoginActivity and
	 * UserSignActivity set loggedIn to true and store the session_id here on success, and nothing
	 * in this class resets them.
	 */
	public static boolean loggedIn = false;

	public static String sessionId;

	public static String loginName = "";

	public static String provinceCity = "";

	public static String photoUrl = "";

	/**
	 * Returns true when either the real name or the ID card number is null or empty. For example,
	 * a user with a name but an ID card of "" counts as incomplete; both must be non-empty for
	 * false.
	 */
	public final boolean isProfileIncomplete() {
		if (userModel.getName() == null
				|| userModel.getName().equals("")
				|| userModel.getIdCard() == null
				|| userModel.getIdCard().equals("")) {
			return true;
		} else {
			return false;
		}
	}

	public UserInfo userModel;

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);

		super.onCreate(bundle);
		setContentView(R.layout.user_login_main);

		// 此处是从FrontpageActivity传回来的usermodel值
		userModel = FrontPageActivity.currentUser;

		nameView = (TextView) findViewById(R.id.login_name);
		cityView = (TextView) findViewById(R.id.province_city);
		photoView = (ImageView) findViewById(R.id.photo);

		backLayoutButton = (Button) findViewById(R.id.back);
		backLayoutButton.setOnClickListener(new BackClickListener(this));

		loginNameView = (TextView) findViewById(R.id.user_info_detail);
		loginNameView.setOnClickListener(new UserInfoClickListener(this));
		prefs = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

		logoutButton = (Button) findViewById(R.id.nomorl);
		logoutButton.setOnClickListener(new LogoutClickListener(this));

		changePswLayout = (LinearLayout) findViewById(R.id.change_psw);
		changePswLayout.setOnClickListener(new InfoChangePswListener(this));

		registLayout = (LinearLayout) findViewById(R.id.my_his_regist);
		registLayout.setOnClickListener(new HisRegistClickListener(this));

		outPatientLayout = (LinearLayout) findViewById(R.id.out_patient_records);
		outPatientLayout.setOnClickListener(new OutPatientClickListener(this));

		livingHisLayout = (LinearLayout) findViewById(R.id.my_living_his);
		livingHisLayout.setOnClickListener(new LivingHisClickListener(this));

		fullCheckLayout = (LinearLayout) findViewById(R.id.fullcheck_records);
		fullCheckLayout.setOnClickListener(new FullCheckClickListener(this));

		imageCheckLayout = (LinearLayout) findViewById(R.id.image_check_records);
		imageCheckLayout.setOnClickListener(new ImageCheckClickListener(this));

		// currentUser must be non-null by now, since its getters are called directly.
		nameView.setText(userModel.getName());
		// Province and city are joined with no separator, so province A and city B show as AB.
		// StringBuilder writes a null part as the text null.
		cityView.setText(new StringBuilder(String.valueOf(userModel.getProvince()))
				.append(userModel.getCity()).toString());

		photoView.setBackgroundResource(R.drawable.common_user_logo);
	}

	SharedPreferences prefs;

	Button logoutButton;

	private LinearLayout outPatientLayout;

	private LinearLayout livingHisLayout;

	private LinearLayout fullCheckLayout;

	private LinearLayout imageCheckLayout;

	private LinearLayout registLayout;

	private LinearLayout changePswLayout;

	private TextView loginNameView;

	private TextView nameView;

	private TextView cityView;

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("个人中心");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back brings FrontPageActivity forward with FLAG_ACTIVITY_CLEAR_TOP. When that activity
		// is already in the task, the flag finishes every activity above it, this one included.
		// The key is then still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	Handler handler = new InfoHandler(this);

}
