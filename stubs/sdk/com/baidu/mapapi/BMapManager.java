package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager (com.baidu.mapapi.BMapManager), which no registry
 * serves. It checks no key and reaches no server, so it never calls its listener back.
 */
public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
