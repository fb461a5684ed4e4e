package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' map (com.google.android.gms.maps.GoogleMap), which no registry serves:
 * it draws nothing and keeps the my-location layer's state and the last camera move.
 */
public final class GoogleMap {
	private boolean myLocationEnabled;
	private final UiSettings uiSettings = new UiSettings();
	private CameraUpdate camera;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public CameraUpdate getCamera() {
		return camera;
	}
}
