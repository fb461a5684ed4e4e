/*
 * Keeps a tappable footer whose state follows lastPage whenever an adapter is set or its data
 * changes. Taps go through XListLoadMoreClickListener, and loadMore runs the given task after
 * switching the footer to state 2.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListFooterView;
import unnamed.XListLoadMoreClickListener;

/**
 * A list whose footer loads the next page when tapped, until the last page is shown.
 */
public class XListView extends ListView {
	public boolean lastPage;
	private ListFooterView footer;
	private Runnable loadMoreTask;

	public XListView(Context context) {
		super(context);
		footer = new ListFooterView(this, context);
		footer.setState(0);
		footer.setOnClickListener(new XListLoadMoreClickListener(this));
		addFooterView(footer);
	}

	public void setLoadMoreTask(Runnable loadMoreTask) {
		this.loadMoreTask = loadMoreTask;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Each data change re-applies the footer state, so a change to lastPage shows after the
		// next notify.
		adapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				showFooter();
			}
		});
		showFooter();
	}

	private void showFooter() {
		footer.setState(lastPage ? 1 : 3);
	}

	public void loadMore() {
		if (!lastPage && loadMoreTask != null) {
			footer.setState(2);
			// Runs on the calling thread; with lastPage set or no task given, loadMore does
			// nothing.
			loadMoreTask.run();
		}
	}
}
