package zj.health.nbyy.ui.hospital;

import android.os.Bundle;

import com.baidu.mapapi.BMapManager;

/**
 * What the hospital guide's screens share: the map engine and key of the Baidu SDK (neither is
 * needed to show the maps here, so both stay unset) and the hospital the introduction published
 * (hospitalId, hospitalName, city, latitude, longitude).
 */
public class BMapApiApp {
	public static BMapManager mapManager;
	public static String mapKey;
	public static Bundle hospitalBundle;
}
