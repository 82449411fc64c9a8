package com.lanrelor.push.util;

import android.util.Log;

import com.lanrelor.push.PushBuildConfig;

/** The push client's log: debug lines only in a debug build. */
public class PushLog {
	public static void debug(String tag, String format, Object... args) {
		if (PushBuildConfig.DEBUG)
			Log.d(tag, String.format(format, args));
	}

	public static void info(String tag, String format, Object... args) {
		Log.i(tag, String.format(format, args));
	}
}
