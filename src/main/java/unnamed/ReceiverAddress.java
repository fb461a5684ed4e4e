/*
 * Holds one receiver address. The JSON constructor fills it from a server object, and the
 * no-argument constructor leaves every string empty and every number 0. The region is kept both as
 * ids and as names, and fullAddress is stored as it is read, not built from the other parts.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A receiver address of the user: who receives, how to reach them, and where.
 */
public class ReceiverAddress implements Serializable {
	/**
	 * Zero when the JSON has no id, because optInt returns 0 then.
	 */
	public int id;
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public String postCode = "";
	public String address = "";
	/**
	 * The region ids sit next to the names below; both are read from the JSON separately, and
	 * nothing here keeps them in agreement.
	 */
	public int provinceId;
	public int cityId;
	public int districtId;
	public String province = "";
	public String city = "";
	public String district = "";
	public String fullAddress = "";
	public boolean isDefault;
	/** Sent with the modify call: the server then deletes the address. */
	public boolean isDeleted;

	public ReceiverAddress() {
	}

	/**
	 * isDeleted is never read from JSON, so it stays false here.
	 */
	public ReceiverAddress(JSONObject json) {
		id = json.optInt("id");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		areaCode = json.optString("areaCode");
		phoneNumber = json.optString("phoneNumber");
		phoneExt = json.optString("phoneExt");
		postCode = json.optString("postCode");
		address = json.optString("address");
		provinceId = json.optInt("provinceId");
		cityId = json.optInt("cityId");
		districtId = json.optInt("districtId");
		province = json.optString("province");
		city = json.optString("city");
		district = json.optString("district");
		fullAddress = json.optString("fullAddress");
		isDefault = json.optBoolean("isDefault");
	}
}
