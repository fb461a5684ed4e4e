package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's general listener (com.baidu.mapapi.MKGeneralListener), which no
 * registry serves: the map manager reports its network and key-permission state here.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
