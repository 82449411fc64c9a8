package com.lanrelor.push;

/** Build settings of the push client; DEBUG logs its traffic. */
public final class PushBuildConfig {
	public static final boolean DEBUG = false;
}
