/*
 * Builds a screen with a Baidu MapView in the top half and a PlaceListView for the item's sourceId
 * in the bottom half. The activity registers itself with the application's activity manager. It
 * starts a BMapManager with the map key before it creates the MapView, and keeps the map in a
 * static field that getMapView returns. Resume is passed straight to the map, while pause and
 * state restore are handed to helper objects built on this activity.
 */
package cn.ralrotra.client3201443.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MapView;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.MapGeneralListener;
import unnamed.PlaceListView;

/**
 * A map list on the Baidu map: the map, and the list's places under it.
 */
public class CListMapView extends Activity {
	/**
	 * Static, so it holds the map of the most recently created screen; a second instance replaces
	 * the first one's map here.
	 */
	private static MapView mapView;

	public static MapView getMapView() {
		return mapView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		// Runs before the MapView is constructed below.
		new BMapManager(getApplicationContext()).init(getString(R.string.baidu_map_key), new MapGeneralListener());
		// The launching intent must carry a serializable ActionItem under "ActionItem"; without it
		// item is null and setTitle throws.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(item.title);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mapView = new MapView(this);
		// Height 0 with weight 1 for both children, so the map and the list each take half of the
		// vertical space.
		root.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(new PlaceListView(this, item.sourceId), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		new CListMapPauseHelper(this).pauseMap();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		new CListMapRestoreHelper(this).restoreState(savedInstanceState);
	}
}
