package zj.health.nbyy.ui;

import android.app.Activity;
import android.content.Context;

import com.lanrelor.push.PushUtil;

import zj.health.nbyy.R;
import zj.health.nbyy.util.MessageUtil;

/**
 * Start-up chores of the front page: points the push client at the push server of the settings
 * and starts it while the user's push choices allow.
 */
public class StartupHelper {
	public static void init(Activity activity, boolean manual) {
		activity.getSharedPreferences("push_config", Context.MODE_PRIVATE).edit()
				.putString("host", activity.getString(R.string.push_host))
				.putInt("port", activity.getResources().getInteger(R.integer.push_port))
				.putString("pre", activity.getPackageName()).putString("id", MessageUtil.deviceId).commit();
		if (PushSettings.isPushTipEnabled(activity) || PushSettings.isHealthPushEnabled(activity))
			PushUtil.startPush(activity);
	}
}
