/*
 * Parses a city list answer from a document: its status, the cities under the chosen one, and
 * whether another level exists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The cities under one city: the answer's status and the list, empty below the last level.
 */
public class CityListResult implements Serializable {
	public ActionInfo status;
	/** The status under its other name. */
	public ActionInfo result;
	public ArrayList<CityItem> cityList = new ArrayList<CityItem>();
	public boolean hasNextLevel;
	/** hasNextLevel under its other name. */
	public boolean hasCities;

	public CityListResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		result = status;
		// A missing Cities array leaves the list empty.
		JSONArray list = document.root.optJSONArray("Cities");
		for (int i = 0; list != null && i < list.length(); i++) {
			cityList.add(new CityItem(list.optJSONObject(i)));
		}
		// hasNextLevel is true only when at least one city came back, so an empty or missing list
		// means the last level.
		hasNextLevel = cityList.size() > 0;
		hasCities = hasNextLevel;
	}
}
