/*
 * Turns a click into a call to loadMore on the given XListView, so any view this listener is set
 * on starts loading more items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.component.XListView;

public final class XListLoadMoreClickListener implements View.OnClickListener {
	private XListView listView;

	public XListLoadMoreClickListener(XListView listView) {
		this.listView = listView;
	}

	public final void onClick(View view) {
		this.listView.loadMore();
	}
}
