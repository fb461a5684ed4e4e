package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings, which no registry serves: keeps whether the compass shows.
 */
public final class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
