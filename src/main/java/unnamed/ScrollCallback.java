/*
 * A one-method interface, so an anonymous class or a lambda can serve as it.
 */
package unnamed;

/**
 * Hears a list's scrolling: the first shown row, the shown rows and all rows.
 */
public interface ScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
