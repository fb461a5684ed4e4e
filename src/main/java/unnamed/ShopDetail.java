/*
 * A plain record of one shop, filled from JSON by field name. Strings use optString and numbers
 * use optInt, so a missing key gives an empty string or 0.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A shop around: its row in the list and its detail. Empty strings mean "no value".
 */
public class ShopDetail implements Serializable {
	public int id;
	public String name = "";
	public String imageUrl = "";
	public String businessHours = "";
	/**
	 * The distance is kept as the text the server sends, not as a number.
	 */
	public String distance = "";
	/**
	 * Read with optInt; its values are not interpreted here.
	 */
	public int discountType;
	public String phone = "";
	public String address = "";
	public String category = "";
	public String pageUrl = "";
	public String couponInfo = "";

	public ShopDetail(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
		businessHours = json.optString("businessHours");
		distance = json.optString("distance");
		discountType = json.optInt("discountType");
		phone = json.optString("phone");
		address = json.optString("address");
		category = json.optString("category");
		pageUrl = json.optString("pageUrl");
		couponInfo = json.optString("couponInfo");
	}
}
