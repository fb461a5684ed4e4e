package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps' map view (com.google.android.gms.maps.MapView), which no registry
 * serves: a blank view holding its map.
 */
public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	/**
	 * Never null, unlike Maps' getMap.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
