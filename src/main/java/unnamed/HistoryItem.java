/*
 * Immutable entry of a web view's back history; InnerWebViewClient pushes visited pages as entries
 * with refresh false and orgUrl true.
 */
package unnamed;

/**
 * A page walked through: a content page (loaded again from the server when refresh is set) or an
 * original web page.
 */
public final class HistoryItem {
	public final String url;
	public final boolean refresh;
	public final boolean orgUrl;

	public HistoryItem(String url, boolean refresh, boolean orgUrl) {
		this.url = url;
		this.refresh = refresh;
		this.orgUrl = orgUrl;
	}
}
