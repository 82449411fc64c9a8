package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * What the update notification shows of the app (its name and icon), and where packages go.
 */
public class UpdataInfo {
	private static UpdataInfo instance;
	private String name;
	private int icon;

	public static UpdataInfo getInstance(Context context) {
		if (instance == null)
			instance = new UpdataInfo();
		return instance;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	/** Takes the name and icon from the installed app. */
	public void loadPackageInfo(Context context) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
		name = String.valueOf(pm.getApplicationLabel(info));
		icon = info.icon != 0 ? info.icon : android.R.drawable.stat_sys_download;
	}

	/** The download folder, below the external storage. */
	public String getDownloadDir() {
		return "download";
	}
}
