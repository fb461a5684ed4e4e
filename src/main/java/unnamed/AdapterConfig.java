/*
 * Holds the list's last scroll state through a getter and setter. It starts at 0, the idle state,
 * until something sets it.
 */
package unnamed;

import java.io.Serializable;

/**
 * How a list screen's adapter is set up; handed from the screen to its adapter.
 */
public class AdapterConfig implements Serializable {
	/** The list's scroll state (AbsListView.OnScrollListener's SCROLL_STATE_...). */
	private int scrollState;

	public int getScrollState() {
		return scrollState;
	}

	public void setScrollState(int scrollState) {
		this.scrollState = scrollState;
	}
}
