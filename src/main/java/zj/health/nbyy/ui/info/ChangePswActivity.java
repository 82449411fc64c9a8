/*
 * Shows a password-change form with user name, new password and confirmation fields, and wires its
 * submit button to ChangePswClickListener, which is given this activity and can reach those fields
 * through it. The server reply arrives in handleResponse, which takes only retCode from
 * return_params and hands it to ChangePswResultTask.
 */
package zj.health.nbyy.ui.info;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class ChangePswActivity extends AbsCommonActivity {
	Button submitButton;

	EditText userNameEdit;

	EditText passwordEdit;

	EditText passwordConfirmEdit;

	SharedPreferences prefs;

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("修改密码");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.change_psw_main);
		submitButton = (Button) findViewById(R.id.registration);

		userNameEdit = (EditText) findViewById(R.id.userName);
		passwordEdit = (EditText) findViewById(R.id.password);
		passwordConfirmEdit = (EditText) findViewById(R.id.password_config);

		View.OnClickListener clickListener = new ChangePswClickListener(this);
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		String retCode = response.optJSONObject("return_params").optString(
				"retCode");
		// The result task is posted with runOnUiThread so that whatever it does to the views
		// happens on the UI thread, whichever thread delivered the response.
		runOnUiThread(new ChangePswResultTask(this, retCode));
	}

}
