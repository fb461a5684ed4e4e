/*
 * Posts the my-location toggle to the map view's handler, so MapLocateRunnable changes map state
 * on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;

	public MapLocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v)
	{
		mapView.handler.post(new MapLocateRunnable(this));
	}
}
