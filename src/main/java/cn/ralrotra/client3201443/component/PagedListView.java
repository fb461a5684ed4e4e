/*
 * A ListView with one public flag, isLastPage, which page-loading code reads and sets.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A list loaded page by page; it stops asking for more on the last page.
 */
public class PagedListView extends ListView {
	public boolean isLastPage;

	public PagedListView(Context context) {
		super(context);
	}
}
