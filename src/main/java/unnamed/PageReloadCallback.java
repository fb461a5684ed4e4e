/*
 * LogisticLoader implements this, and its onReload starts a new fetch thread.
 */
package unnamed;

public interface PageReloadCallback {
	void onReload();
}
