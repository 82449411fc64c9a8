/*
 * Signs the user in with a name and password, optionally remembering them and logging in
 * automatically. onCreate reads the "UserInfo" SharedPreferences to prefill the fields and draw
 * the two option buttons, and wires each button to a listener given this activity. When auto-login
 * is on and a name and password are stored, it sends api.user.login at once. On success
 * handleResponse stores the session and user and closes the screen with result 1001; on failure it
 * signals LoginHandler.
 */
package zj.health.nbyy.ui.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.MessageUtil;

public class UserLoginActivity extends AbsCommonActivity {
	SharedPreferences prefs;

	EditText userNameEdit;

	EditText passwordEdit;

	Button signInButton;

	Button registerButton;

	TextView findPswView;

	ImageButton autoLoginButton;

	ImageButton rememberPswButton;

	int attemptCount = 0;

	protected Handler handler = new LoginHandler(this);

	@Override
	public final void onMessage(int type, Message m) {
		// -1: no reply; 9999: the server refused. Both carry their text in m.obj.
		if (type == -1 || type == 9999)
			MessageUtil.showMessage(this, (String) m.obj, false);
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("用户登录");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.user_sign_in);
		initTitleBar();

		// InformationActivity opens the same preferences file name, so both screens see the same
		// saved values.
		prefs = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

		findPswView = (TextView) findViewById(R.id.password_find);
		findPswView.setOnClickListener(new LoginFindPswListener(this));

		registerButton = (Button) findViewById(R.id.registration);
		registerButton.setText("注册");

		findPswView = (TextView) findViewById(R.id.password_find);

		signInButton = (Button) findViewById(R.id.sign_in);
		userNameEdit = (EditText) this.findViewById(R.id.userName);
		passwordEdit = (EditText) this.findViewById(R.id.password);

		autoLoginButton = (ImageButton) findViewById(R.id.login_auto);
		rememberPswButton = (ImageButton) findViewById(R.id.rember_psw);

		findPswView.setText(Html.fromHtml("<u>找回帐号密码>></u>"));

		// 初始化用户保存的登陆密码
		if (prefs.getBoolean("rember_psw", true) == true) {
			// rember_psw defaults to true, so with no saved preferences this branch still runs: it
			// fills both fields with empty strings and draws the remember button as selected.
			userNameEdit.setText(prefs.getString("userName", ""));
			passwordEdit.setText(prefs.getString("password", ""));
			rememberPswButton
					.setBackgroundResource(R.drawable.symptom_select_true);
		}

		if (prefs.getBoolean("login_auto", false) == true) {
			autoLoginButton
					.setBackgroundResource(R.drawable.symptom_select_true);
		}

		View.OnClickListener onClickListener = new RememberPswClickListener(this);
		rememberPswButton.setOnClickListener(onClickListener);

		onClickListener = new AutoLoginClickListener(this);
		autoLoginButton.setOnClickListener(onClickListener);

		onClickListener = new LoginRegisterListener(this);
		registerButton.setOnClickListener(onClickListener);

		onClickListener = new SignInClickListener(this);
		signInButton.setOnClickListener(onClickListener);

		// 进入自动登陆程序。
		if ((prefs.getBoolean("login_auto", false) == true)
				&& (!"".equals(prefs.getString("userName", "")))
				&& (!"".equals(prefs.getString("password", "")))) {
			// The request is built from the edit fields, which the remember-password block fills
			// from prefs when rember_psw is set. The password goes through MessageUtil.encrypt
			// before sending, and type is "0".
			JSONObject params = new JSONObject();
			try {
				params.put("type", "0");
				params.put("loginName",
						this.userNameEdit.getText().toString());
				params.put("loginPassword", MessageUtil
						.encrypt(passwordEdit.getText().toString()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			request("api.user.login", params);
		}
	}

	@Override
	public final void handleResponse(JSONObject response, int code) {
		// The progress indicator is dismissed first, so it closes on both outcomes. A missing
		// return_params makes getJSONObject throw, and that exception is only printed.
		try {
			com.pelvofen.ui.ProgressHelper
					.dismiss(this, this);
			JSONObject jso = response.getJSONObject("return_params");

			// On isSuccess, the static login state and currentUser are set before finish, while
			// LoginSuccessTask is posted to the UI thread and runs later. Any other value sends
			// message 1 to LoginHandler.
			if (jso.optBoolean("isSuccess")) {
				runOnUiThread(new LoginSuccessTask(this));
				InformationActivity.loggedIn = true;
				InformationActivity.sessionId = jso.optString("session_id");
				JSONObject userJson = jso.optJSONObject("obj");
				UserInfo userInfo = new UserInfo(userJson);
				FrontPageActivity.currentUser = userInfo;
				setResult(1001);
				finish();
			} else {
				handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the same result 1001 as a successful login, so the caller cannot tell the two
		// apart by result code. Returning false for every key, without calling super, leaves all
		// keys unconsumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(1001);
			finish();
		}
		return false;
	}
}
