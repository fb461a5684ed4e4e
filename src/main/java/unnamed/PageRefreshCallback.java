/*
 * One method, onRefresh, which takes nothing and returns nothing.
 */
package unnamed;

public interface PageRefreshCallback {
	void onRefresh();
}
