/*
 * Splash screen. onCreate goes full screen, stores the device id in MessageUtil, and fades the
 * welcome image in over two seconds with a WelcomeAnimationListener. handleResponse records a
 * successful login in InformationActivity and FrontPageActivity.currentUser. enterFrontPage moves
 * on to the home screen only once requestDone is true.
 */
package zj.health.nbyy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelvofen.stats.StatsAgent;

import zj.health.nbyy.R;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.util.MessageUtil;

public class WelcomeActivity extends AbsRequestActivity {
	/**
	 * Gate for enterFrontPage; while it is false, calls to enterFrontPage do nothing.
	 */
	boolean requestDone;
	SharedPreferences prefs;

	/**
	 * Does nothing until requestDone is true. Then it opens the front page with
	 * FLAG_ACTIVITY_CLEAR_TOP and closes this screen.
	 */
	final void enterFrontPage() {
		if (requestDone) {
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		try {
			// A non-zero return_code or a false isSuccess returns at once and skips enterFrontPage
			// below.
			if (response.optInt("return_code") != 0)
				return;
			JSONObject returnParams = response
					.getJSONObject("return_params");
			if (!returnParams.optBoolean("isSuccess"))
				return;
			// Sets loggedIn together with currentUser, which FrontPageActivity.onResume needs to
			// show the user name.
			InformationActivity.loggedIn = true;
			InformationActivity.sessionId = returnParams
					.optString("session_id");
			FrontPageActivity.currentUser = new UserInfo(returnParams
					.optJSONObject("obj"));
		} catch (JSONException e) {
			// After a JSON error the login state may be partly set, and the code still reaches
			// enterFrontPage.
			e.printStackTrace();
		}
		enterFrontPage();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		StatsAgent.init(this);
		// FEATURE_NO_TITLE must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome);
		TelephonyManager telManager = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Stores the telephony device id in a static field of MessageUtil.
		MessageUtil.deviceId = telManager.getDeviceId();
		ImageView welcomeView = (ImageView) findViewById(R.id.welcome_view);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1F, 1.0F);
		alphaAnimation.setDuration(2000L);
		welcomeView.startAnimation(alphaAnimation);
		// The listener is attached after the animation has started.
		alphaAnimation.setAnimationListener(new WelcomeAnimationListener(this));
	}
}
