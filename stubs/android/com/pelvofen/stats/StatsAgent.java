// Stand-in for the analytics agent (an outside SDK that no registry serves): it records nothing.
package com.pelvofen.stats;

import android.content.Context;

public class StatsAgent {
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
