/*
 * Shows a one-field form for recovering an account password. The submit button goes to
 * FindPswClickListener with this activity, and the server reply comes back through handleResponse.
 * Unlike the change-password screen, it forwards both retCode and retInfo, so the result task also
 * receives the server's own message text.
 */
package zj.health.nbyy.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FindPswActivity extends AbsCommonActivity {
	Button submitButton;

	EditText passwordEdit;

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("找回帐号密码");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.find_psw_main);
		initTitleBar();
		submitButton = (Button) findViewById(R.id.registration);
		passwordEdit = (EditText) findViewById(R.id.password);

		View.OnClickListener listener = new FindPswClickListener(this);
		submitButton.setOnClickListener(listener);
	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		// return_params is looked up once for each value. Both reads use optString, so a missing
		// key gives an empty string rather than an exception.
		String retCode = response.optJSONObject("return_params").optString(
				"retCode");
		String retInfo = response.optJSONObject("return_params").optString(
				"retInfo");
		runOnUiThread(new FindPswResultTask(this, retCode, retInfo));
	}

}
