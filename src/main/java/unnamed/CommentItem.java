/*
 * Builds one comment from its JSON object with the opt getters. Missing numbers become 0, missing
 * strings become empty and missing booleans become false, so the field initializers are always
 * overwritten.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One comment on a goods or a shop: who wrote it, its text, images and approvals.
 */
public class CommentItem implements Serializable {
	public long commentId;
	public long userId;
	public long hpUid;
	public String userName = "";
	public String avatarUrl = "";
	public int iconType;
	public String info = "";
	public String content = "";
	public ArrayList<String> images = new ArrayList<String>();
	public int approvalCount;
	public boolean deletable;

	public CommentItem(JSONObject json) {
		commentId = json.optLong("commentId");
		userId = json.optLong("userId");
		hpUid = json.optLong("hpUid");
		userName = json.optString("userName");
		avatarUrl = json.optString("avatarUrl");
		iconType = json.optInt("iconType");
		info = json.optString("info");
		content = json.optString("content");
		JSONArray list = json.optJSONArray("images");
		// The null check in the loop condition ends the loop before its first pass when there is
		// no images array, so an object without images gives an empty list.
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(list.optString(i));
		}
		approvalCount = json.optInt("approvalCount");
		deletable = json.optBoolean("deletable");
	}
}
