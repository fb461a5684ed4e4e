/*
 * One method taking three counts, all of them counted in rows, not pixels.
 */
package unnamed;

/**
 * Hears a list's scrolling: the first shown row, the number shown and the number of rows.
 */
public interface OnScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
