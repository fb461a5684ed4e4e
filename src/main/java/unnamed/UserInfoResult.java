/*
 * Parses the status, and the user detail only when a "User" element exists; otherwise detail stays
 * null.
 */
package unnamed;

/**
 * The server's answer about the logged-in user.
 */
public class UserInfoResult {
	public ActionInfo status;
	public UserDetail detail;

	public UserInfoResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		if (document.getElement("User") != null) {
			detail = new UserDetail(document.getElement("User"));
		}
	}
}
