// Stand-in for the Baidu map SDK (cannot be had): a popup over the map; the stand-in shows none.
package com.baidu.mapapi.map;

public class PopupOverlay {
	public void hidePop() {
	}
}
