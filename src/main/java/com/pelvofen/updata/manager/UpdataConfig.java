package com.pelvofen.updata.manager;

/**
 * Settings of the update library; debug logs its downloads.
 */
public class UpdataConfig {
	public static boolean debug;

	public static void init() {
		debug = false;
	}
}
