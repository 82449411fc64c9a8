// Stand-in for the Baidu map SDK (cannot be had): the SDK's engine, which the stand-in does not need.
package com.baidu.mapapi;

public class BMapManager {
}
