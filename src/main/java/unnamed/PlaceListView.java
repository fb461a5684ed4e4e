/*
 * A ListView that loads a map list's places by itself. The constructor binds an empty ArrayAdapter
 * of names and starts a thread that asks ApiClient.getPlaces for /map/MapList with the source id.
 * The answer comes back through runOnUiThread. The places list and the names adapter are filled
 * together, so row i always matches places[i], and the click listener turns that place into a
 * MAP_CARD action.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.R;

/**
 * The places of a map list under its map; a place opens its card.
 */
public final class PlaceListView extends ListView {
	public PlaceListView(final Activity activity, final String sourceId) {
		super(activity);
		final ArrayList<MapCardInfo> places = new ArrayList<MapCardInfo>();
		final ArrayAdapter<String> names = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		setAdapter(names);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ActionItem card = new ActionItem();
				card.type = ActionLauncher.MAP_CARD;
				card.title = places.get(position).name;
				card.sourceId = places.get(position).id;
				ActionLauncher.launch(activity, card, null);
			}
		});
		// The request runs off the UI thread; a failure is only logged, which leaves result null
		// for the UI step.
		new Thread(new Runnable() {
			public void run() {
				PlaceResult result = null;
				try {
					result = ApiClient.getPlaces(activity, "/map/MapList", sourceId);
				} catch (Exception e) {
					ApiClient.log("AppDebug", "map list: " + e);
				}
				final PlaceResult answer = result;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// A null answer means the request threw, and the generic load-failed text
						// is shown; a refused answer shows the server's message. In both cases the
						// list stays empty.
						if (answer == null || !answer.status.success) {
							ActionLauncher.showMessage(activity, answer == null ? activity.getString(R.string.str_toast_load_failed)
									: answer.status.message, null);
							return;
						}
						places.addAll(answer.places);
						for (MapCardInfo place : answer.places) {
							names.add(place.name);
						}
					}
				});
			}
		}).start();
	}
}
