// Stand-in for the Baidu map SDK (cannot be had): my position as the location overlay shows it.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
