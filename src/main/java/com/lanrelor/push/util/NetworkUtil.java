/*
 * True only if the manager is non-null and its active network exists and is connected.
 */
package com.lanrelor.push.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	public static boolean isNetworkAvailable(ConnectivityManager manager) {
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
