/*
 * Reads a place card from JSON into public fields. Being Serializable, it can travel in an Intent
 * or a Bundle. Missing strings become empty.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A place on the map: its card's name, category, address and phone, the map image of where it is
 * (location) and its position.
 */
public class MapCardInfo implements Serializable {
	public String id;
	public String name;
	public String category;
	public String address;
	public String phone;
	public String location;
	public double latitude;
	public double longitude;

	public MapCardInfo(JSONObject json) {
		id = json.optString("id");
		name = json.optString("name");
		category = json.optString("category");
		address = json.optString("address");
		phone = json.optString("phone");
		location = json.optString("location");
		// optDouble gives NaN when lat or lng is absent or not a number, so check both values
		// before using the position.
		latitude = json.optDouble("lat");
		longitude = json.optDouble("lng");
	}
}
