package com.baidu.mapapi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK's map view, which no registry serves: a blank view that keeps
 * whether it is paused and the state it was given back.
 */
public class MapView extends View {
	private boolean paused;
	private Bundle restoredState;

	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public void onRestoreInstanceState(Bundle state) {
		restoredState = state;
	}

	public boolean isPaused() {
		return paused;
	}

	public Bundle getRestoredState() {
		return restoredState;
	}
}
