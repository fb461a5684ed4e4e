/*
 * Merges a successful page load into a full list view on its handler thread. It hides the footer,
 * then rebinds or clears the item lists depending on whether a refresh is in progress. Next it
 * appends the new list or grid entries and either refreshes the existing adapter for later pages
 * or installs a new adapter for the first page. It ends by finishing the refresh and clearing the
 * loading flag, so the scroll listener can load again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CListFullView;

import java.util.Iterator;

public final class FullListUpdateRunnable implements Runnable {
	private CListFullView view;

	public FullListUpdateRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(view)
				.setVisibility(View.GONE);
		// When not refreshing, a single-page view whose last item has the matching type gets its
		// adapter pointed back at the view's list and redrawn.
		if (!CListFullView.isRefreshing(view)) {
			if (CListFullView.getListItems(view)
					.size() > 0
					&& (CListFullView.getListItems(view).get(CListFullView
							.getListItems(view).size() - 1) instanceof ListItem)
					&& CListFullView.getPageCount(view) == 1) {
				ListItemAdapter adapter = (ListItemAdapter) CListFullView
						.getListView(view)
						.getAdapter();
				adapter.items = CListFullView
						.getListItems(view);
				adapter.notifyDataSetChanged();
			}

			if (CListFullView.getGridItems(view)
					.size() > 0
					&& (CListFullView.getGridItems(view).get(CListFullView
							.getGridItems(view).size() - 1) instanceof GridItem)
					&& CListFullView.getPageCount(view) == 1) {
				GridItemAdapter adapter = (GridItemAdapter) CListFullView
						.getListView(view)
						.getAdapter();
				adapter.items = CListFullView
						.getGridItems(view);
				adapter.notifyDataSetChanged();
			}
		} else {
			// A refresh drops all earlier rows, so this page's entries replace them instead of
			// being appended.
			CListFullView
					.getListItems(view)
					.clear();
			CListFullView
					.getGridItems(view)
					.clear();
		}

		// List entries take priority; grid entries are used only when the result has no list
		// entries.
		if (CListFullView
				.getResult(view).listEntries
				.size() > 0) {
			Iterator iterator = CListFullView
					.getResult(view).listEntries
					.iterator();
			while (iterator.hasNext()) {
				ListEntry item = (ListEntry) iterator
						.next();
				CListFullView
						.getListItems(view)
						.add(item);
			}

			// Pages after the first reuse the existing adapter; if that adapter is not a
			// ListItemAdapter, the cast fails and the error is ignored.
			if (CListFullView
					.getPage(view) > 1) {
				try {
					ListItemAdapter adapter = (ListItemAdapter) CListFullView
							.getListView(view)
							.getAdapter();
					adapter.items = CListFullView
							.getListItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView
						.getListView(view)
						.setAdapter(
								new ListItemAdapter(
										view,
										CListFullView
												.getActivity(view),
										CListFullView
												.getListConfig(view),
										CListFullView
												.getListItems(view)));
			}
		} else if (CListFullView
				.getResult(view).gridEntries
				.size() > 0) {
			Iterator iterator = CListFullView
					.getResult(view).gridEntries
					.iterator();
			while (iterator.hasNext()) {
				GridEntry item = (GridEntry) iterator
						.next();
				CListFullView
						.getGridItems(view)
						.add(item);
			}

			if (CListFullView
					.getPage(view) > 1) {
				try {
					GridItemAdapter adapter = (GridItemAdapter) CListFullView
							.getListView(view)
							.getAdapter();
					adapter.items = CListFullView
							.getGridItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView
						.getListView(view)
						.setAdapter(
								new GridItemAdapter(
										view,
										CListFullView
												.getActivity(view),
										CListFullView
												.getListConfig(view),
										CListFullView
												.getGridItems(view)));
			}
		}

		CListFullView.finishRefresh(view);
		CListFullView
				.setLoading(view, false);
	}
}
