// Stand-in for the Baidu location SDK (cannot be had): the client's options; only the interval
// between fixes matters here (no GPS, addresses, places or cache).
package com.baidu.location;

public class LocationClientOption {
	int scanSpan;

	public void setOpenGps(boolean open) {
	}

	public void setAddrType(String type) {
	}

	public void setCoorType(String type) {
	}

	public void setScanSpan(int millis) {
		scanSpan = millis;
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int number) {
	}

	public void setPoiDistance(float meters) {
	}

	public void setPoiExtraInfo(boolean extra) {
	}
}
