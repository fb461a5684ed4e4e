package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' camera move (com.google.android.gms.maps.CameraUpdate), which no
 * registry serves: where the camera goes and how far it zooms.
 */
public final class CameraUpdate {
	/**
	 * Maps' real CameraUpdate exposes no such fields.
	 */
	public final LatLng target;
	public final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
