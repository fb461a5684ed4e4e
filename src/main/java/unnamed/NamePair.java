/*
 * Holds two public strings; the ActionView argument is accepted but not kept.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ActionView;

public final class NamePair {
	public NamePair(ActionView view, String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String first;

	public String second;
}
