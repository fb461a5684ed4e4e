/*
 * One image entry from server JSON; any missing key becomes an empty string, because optString
 * returns "" for absent names.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One image of a goods or an album.
 */
public class ImageItem implements Serializable {
	public String imageUrl = "";
	public String sourceId = "";
	public String title = "";

	public ImageItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		sourceId = json.optString("sourceId");
		title = json.optString("title");
	}
}
