package unnamed;

import org.json.JSONObject;

/**
 * How many of the user's orders each filter of the user page holds (filters 3, 4, 5, 8 and 6).
 */
public class OrderCountResult {
	public ActionInfo status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data != null) {
			firstCount = data.optInt("FilterType3");
			secondCount = data.optInt("FilterType4");
			thirdCount = data.optInt("FilterType5");
			fourthCount = data.optInt("FilterType8");
			fifthCount = data.optInt("FilterType6");
		}
	}
}
