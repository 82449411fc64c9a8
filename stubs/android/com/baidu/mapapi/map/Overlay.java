// Stand-in for the Baidu map SDK (cannot be had): a layer of the map view.
package com.baidu.mapapi.map;

public class Overlay {
}
