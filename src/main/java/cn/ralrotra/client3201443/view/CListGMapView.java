/*
 * Shows an action's places on a Google map, with a list of them below. onCreate reads the
 * ActionItem from the intent, puts a locate button on the map's top right and splits the screen
 * equally between the map and a PlaceListView. The location client is created in onCreate,
 * connected in onStart and disconnected in onStop, and MapLocateClickListener reaches it and the
 * map through the static accessors.
 */
package cn.ralrotra.client3201443.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.MapLocateClickListener;
import unnamed.PlaceListView;

/**
 * A map list on the Google map: the map with its locate button, and the list's places under it.
 */
public class CListGMapView extends Activity {
	public Handler handler = new Handler();
	private GoogleMap map;
	private View locateButton;
	private LocationClient locationClient;
	/**
	 * Whether the user's own location is shown on the map; changed only through
	 * setMyLocationShown.
	 */
	private boolean myLocationShown;

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	public static boolean isMyLocationShown(CListGMapView view) {
		return view.myLocationShown;
	}

	public static void setMyLocationShown(CListGMapView view, boolean shown) {
		view.myLocationShown = shown;
	}

	/** Whether the phone may find where it is, by satellite or by network. */
	public static boolean isLocationServiceEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application's activity manager.
		MyApplication.activityManager.addActivity(this);
		// The intent must carry the item as a serializable extra named ActionItem; its title and
		// sourceId are used below.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(item.title);
		locationClient = new LocationClient(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		MapView mapView = new MapView(this);
		map = mapView.getMap();
		locateButton = new ImageButton(this);
		locateButton.setBackgroundResource(R.drawable.action_btn_location);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		// The button is added to the MapView as a FrameLayout child, so it floats over the map at
		// the top right.
		mapView.addView(locateButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		// The map and the list both have weight 1 and height 0, so they share the height equally.
		root.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(new PlaceListView(this, item.sourceId), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Connects while the screen is started; onStop disconnects again, so the two calls stay
		// paired.
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		locationClient.disconnect();
		super.onStop();
	}
}
