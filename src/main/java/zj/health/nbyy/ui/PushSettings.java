/*
 * Static helpers that read and write the two push switches, tips and health articles, in one
 * private preferences file.
 */
package zj.health.nbyy.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's push choices: tips, and health articles. Both are on until switched off.
 */
public class PushSettings {
	static final String TIP = "push_tip";
	static final String HEALTH = "push_health";

	/**
	 * Both switches live in the private "push_settings" file, and every call fetches it again from
	 * the context.
	 */
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("push_settings", Context.MODE_PRIVATE);
	}

	public static boolean isPushTipEnabled(Context context) {
		// A missing key reads as true, so a switch stays on until it is written false.
		return prefs(context).getBoolean(TIP, true);
	}

	public static boolean isHealthPushEnabled(Context context) {
		return prefs(context).getBoolean(HEALTH, true);
	}

	public static void setPushTipEnabled(Context context, boolean enabled) {
		// commit writes synchronously, so a read right after the call sees the new value.
		prefs(context).edit().putBoolean(TIP, enabled).commit();
	}

	public static void setHealthPushEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(HEALTH, enabled).commit();
	}
}
