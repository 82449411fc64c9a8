// Stand-in for the Baidu location SDK (cannot be had): receives position fixes.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
