/*
 * Only holds the query string as given; nothing is encoded or checked.
 */
package unnamed;

/**
 * The query naming whom a conversation is with, e.g. "ToUid=2".
 */
public class RequestParams {
	public String query;

	public RequestParams(String query) {
		this.query = query;
	}
}
