/*
 * Each count is read from its FilterType key in Data. A missing key or a missing Data leaves the
 * count at 0, so a zero can mean either no orders or no answer.
 */
package unnamed;

import org.json.JSONObject;

/**
 * How many of the user's orders each filter of the user page holds (filters 3, 4, 5, 8 and 6).
 */
public class OrderCountResult {
	public ActionInfo status;
	public int toPayCount;
	public int toShipCount;
	public int toReceiveCount;
	public int toReviewCount;
	public int allCount;

	public OrderCountResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data != null) {
			toPayCount = data.optInt("FilterType3");
			toShipCount = data.optInt("FilterType4");
			toReceiveCount = data.optInt("FilterType5");
			toReviewCount = data.optInt("FilterType8");
			allCount = data.optInt("FilterType6");
		}
	}
}
