/*
 * Holds an id and a name read from JSON, and can be sent between components as a Parcelable or
 * Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A city of one level of the city tree, or a category of the shops around: its id and name.
 */
public class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
	}

	/**
	 * Fields must be read in the order writeToParcel writes them, id then name, or the values get
	 * mixed up.
	 */
	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * CREATOR is the static field Android looks up to rebuild these objects from a Parcel.
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
