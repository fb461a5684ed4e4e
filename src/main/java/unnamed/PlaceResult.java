/*
 * Parses a places answer: StatusInfo becomes the status, and each object in the root's Places
 * array becomes a MapCardInfo, in order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The server's answer of places: a map list's places, one place's card, or the place a shake found.
 */
public class PlaceResult {
	public ActionInfo status;
	public ArrayList<MapCardInfo> places = new ArrayList<MapCardInfo>();

	public PlaceResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONArray list = document.root.optJSONArray("Places");
		// A missing Places array leaves places empty rather than null.
		for (int i = 0; list != null && i < list.length(); i++) {
			places.add(new MapCardInfo(list.optJSONObject(i)));
		}
	}
}
