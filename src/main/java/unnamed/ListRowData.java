/*
 * Immutable pair. Its position is sent to the server as the row to remove.
 */
package unnamed;

/**
 * Which row of which adapter a row view shows now.
 */
final class ListRowData {
	final CListAdapter adapter;
	final int position;

	ListRowData(CListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
