/*
 * Registers a new account from user name, password, confirmation, real name, ID card and phone;
 * the sign-up button goes to SignUpClickListener with this activity. On a successful reply,
 * handleResponse stores the new user and session in the shared static state and opens
 * InformationActivity. Every failure is reported as message 100 to SignHandler.
 */
package zj.health.nbyy.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.MessageUtil;

public class UserSignActivity extends AbsCommonActivity {

	int pageIndex = 0;

	EditText userNameEdit;

	EditText passwordEdit;

	EditText confirmPasswordEdit;

	EditText realNameEdit;

	EditText idCardEdit;

	EditText phoneEdit;

	private Button signUpButton;

	/**
	 * Codes -1 and 9999 show msg.obj as text; all other codes are ignored.
	 */
	@Override
	public final void onMessage(int what, Message msg) {
		switch (what) {
		case -1:
			MessageUtil.showMessage(this, (String) msg.obj, false);
			break;

		case 9999:
			MessageUtil.showMessage(this, (String) msg.obj, false);
			break;

		default:
			break;
		}
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("用户注册");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.user_sign_up);

		initTitleBar();
		signUpButton = (Button) findViewById(R.id.sign_up);
		realNameEdit = (EditText) findViewById(R.id.real_name);
		idCardEdit = (EditText) findViewById(R.id.idcard);
		phoneEdit = (EditText) findViewById(R.id.phone);
		userNameEdit = (EditText) findViewById(R.id.user_name);
		passwordEdit = (EditText) findViewById(R.id.set_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
		View.OnClickListener clickListener = new SignUpClickListener(this);
		signUpButton.setOnClickListener(clickListener);
	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {

		try {
			// Two levels are checked: return_code on the outer object, then retCode as a string
			// inside return_params. A missing retCode reads as "" and, like any value other than
			// "0", falls through to message 100.
			int code = response.optInt("return_code");
			if (code != 0) {
				handler.sendEmptyMessage(100);
				return;
			} else {
				String retcode = response.getJSONObject("return_params")
						.optString("retCode");
				if (retcode.equals("0")) {
					JSONObject userJson = response.getJSONObject(
							"return_params").optJSONObject("obj");
					UserInfo login = new UserInfo(userJson);
					// currentUser and the static login fields are set before InformationActivity
					// starts, because its onCreate reads currentUser. This activity is not
					// finished, so it stays on the back stack.
					FrontPageActivity.currentUser = login;
					InformationActivity.loggedIn = true;
					InformationActivity.sessionId = response.getJSONObject("return_params").optString("session_id");
					Intent intent = new Intent(UserSignActivity.this,
							InformationActivity.class);
					startActivity(intent);
					return;
				}
				handler.sendEmptyMessage(100);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	Handler handler = new SignHandler(this);
}
