/*
 * Carries one push message between JSON and Android Bundles. The JSON constructor reads six keys
 * and toExtras writes the same keys back, so a Bundle from toExtras mirrors the JSON the object
 * was read from.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A new message for the user, as the poll answers it and the push server sends it, and as the
 * push broadcast and AlarmAlert carry it in their extras.
 */
public class PushInfo {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public PushInfo() {
	}

	/**
	 * A missing key gives 0 for the numbers and an empty string for NewContent, because optInt,
	 * optLong and optString work that way.
	 */
	public PushInfo(JSONObject json) {
		scid = json.optInt("SCID");
		softId = json.optInt("SoftID");
		newLastId = json.optLong("NewLastID");
		newContent = json.optString("NewContent");
		zhuiType = json.optInt("ZhuiType");
		zhuiId = json.optInt("ZhuiID");
	}

	public Bundle toExtras() {
		Bundle extras = new Bundle();
		extras.putInt("SCID", scid);
		extras.putInt("SoftID", softId);
		extras.putLong("NewLastID", newLastId);
		extras.putString("NewContent", newContent);
		extras.putInt("ZhuiType", zhuiType);
		extras.putInt("ZhuiID", zhuiId);
		return extras;
	}
}
