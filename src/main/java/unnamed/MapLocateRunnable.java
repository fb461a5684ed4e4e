/*
 * Toggles the map's my-location mode on each run, using a flag on the map view to decide the
 * direction. Turning it off hides the location layer and compass and restores the plain button
 * image. Turning it on shows them, then either opens location settings or animates the camera to
 * the last known fix.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	MapLocateRunnable(MapLocateClickListener listener) {
		this.listener = listener;
	}

	private MapLocateClickListener listener;

	@Override
	public final void run()
	{
		// The direction comes from the view's flag, not from the map. The flag must be flipped in
		// step with setMyLocationEnabled, or the next click toggles the wrong way.
		if (CListGMapView.isMyLocationShown(listener.mapView))
		{
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);// 禁止放置一个图标在你当前的位置和显示我的位置按钮
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.action_btn_location);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setMyLocationShown(listener.mapView, false);
		}
		else
		{
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);// 使定位为可用
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.action_btn_location2);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setMyLocationShown(listener.mapView, true);
			// With location services off, the settings screen opens and the camera does not move; nor
			// does it move while there is no fix yet.
			if (!CListGMapView.isLocationServiceEnabled(listener.mapView))// 位置服务未开启时打开设置
			{
				Intent gpsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);// 获得位置服务设置
				listener.mapView.startActivity(gpsIntent);
			}
			else if (CListGMapView.getLocationClient(listener.mapView) != null
					&& CListGMapView.getLocationClient(listener.mapView).isConnected()
					&& CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null)// 是否存在
			{
				// The zoom level is fixed at 14; the latitude and longitude come from the client's
				// last location.
				CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLongitude()), 14));// 改变成所处的位置
			}
		}
	}
}
