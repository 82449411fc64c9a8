/*
 * Stores the push switch as "enabled" in the private "push_config" preferences, which reads false
 * until it is first set. Both startPush and stopPush write the flag before starting PushService;
 * stopPush also adds the shutdown action extra.
 */
package com.lanrelor.push;

import android.content.Context;
import android.content.Intent;

import com.lanrelor.push.service.PushService;

/**
 * Whether the push client may run (kept in the "push_config" preferences), and starting and
 * stopping it.
 */
public class PushUtil {
	public static boolean isPushAllowed(Context context) {
		return context.getSharedPreferences("push_config", Context.MODE_PRIVATE).getBoolean("enabled", false);
	}

	public static void setPushEnabled(Context context, boolean enabled) {
		// commit writes synchronously, so the flag is already stored when the service start that
		// follows reads it.
		context.getSharedPreferences("push_config", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).commit();
	}

	public static void startPush(Context context) {
		setPushEnabled(context, true);
		context.startService(new Intent(context, PushService.class));
	}

	public static void stopPush(Context context) {
		setPushEnabled(context, false);
		context.startService(new Intent(context, PushService.class).putExtra("action",
				"com.lanrelor.push.action.SHUTDOWN_PUSH"));
	}
}
