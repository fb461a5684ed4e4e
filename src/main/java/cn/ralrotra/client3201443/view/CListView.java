/*
 * Shows a loading message, then fetches page 1 of the list for the action's sourceId on a
 * background thread. The result is posted back through a Handler created on the constructing
 * thread. show then either puts the failure or empty text in the message line, or hides the
 * message container and shows the ListView with a CListAdapter built on this view. The static
 * getters expose the action, handler, adapter and both containers to code outside this class.
 */
package cn.ralrotra.client3201443.view;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.ListResult;

/**
 * A list whose rows can be removed; the message line shows until the rows are there, and says
 * when none are left.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private LinearLayout contentView;
	private ListView listView;
	private CListAdapter adapter;
	/**
	 * Created with the view, so its posts run on the thread that built it.
	 */
	private Handler handler = new Handler();

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.action = item;
		setOrientation(VERTICAL);
		contentView = new LinearLayout(activity);
		contentView.setOrientation(VERTICAL);
		TextView message = new TextView(activity);
		// Given an id so show can find it again with findViewById instead of keeping a field.
		message.setId(R.id.list_empty_message);
		message.setPadding(16, 16, 16, 16);
		message.setText(R.string.loading);
		contentView.addView(message);
		addView(contentView);
		listView = new ListView(activity);
		// Hidden until show has at least one row; until then only the message container is
		// visible.
		listView.setVisibility(GONE);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		new Thread(new Runnable() {
			public void run() {
				ListResult result = null;
				try {
					// Asks for page 1. On any exception result stays null, which show turns into
					// the load-failed text.
					result = ApiClient.loadListPage(CListView.this.activity, action.sourceId, 1, 0);
				} catch (Exception e) {
					ApiClient.log("AppDebug", "list: " + e);
				}
				final ListResult loaded = result;
				// Views may only be touched on the UI thread, so the result is handed back through
				// the handler.
				handler.post(new Runnable() {
					public void run() {
						show(loaded);
					}
				});
			}
		}).start();
	}

	private void show(ListResult result) {
		// Null means the request threw, and a result whose status is not successful shows the
		// server's message. The list stays hidden either way.
		if (result == null || !result.status.success) {
			((TextView) findViewById(R.id.list_empty_message)).setText(result == null ? activity.getString(R.string.str_toast_load_failed) : result.status.message);
			return;
		}
		adapter = new CListAdapter(this, activity, result.items);
		listView.setAdapter(adapter);
		// An empty list still gets the adapter but keeps the message line, which now says the list
		// is empty.
		if (result.items.isEmpty()) {
			((TextView) findViewById(R.id.list_empty_message)).setText(R.string.list_empty);
		} else {
			contentView.setVisibility(GONE);
			listView.setVisibility(VISIBLE);
		}
	}

	public static ActionItem getAction(CListView view) {
		return view.action;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static CListAdapter getAdapter(CListView view) {
		return view.adapter;
	}

	public static LinearLayout getContentView(CListView view) {
		return view.contentView;
	}

	/** The view holding the list: ListItemRemover hides it when the last row goes. */
	public static ListView getEmptyView(CListView view) {
		return view.listView;
	}
}
