/*
 * Loads a shop's goods on a background thread and shows them two to a row in a full-size list. The
 * constructor wires the adapter to the rows list and starts load at once. A successful load fills
 * goods and posts ShopHomeRefreshTask, given this view, to the UI thread; showGoods rebuilds rows
 * from goods there. A failed status or an exception shows a message dialog instead.
 */
package cn.ralrotra.client3201443.view;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ListItem;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomePair;
import unnamed.ShopHomeRefreshTask;

/**
 * A shop's home: its goods, two a row.
 */
public class WeShopShopHomeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ListView listView;
	private ShopHomeAdapter adapter;
	private ArrayList<ShopHomePair> rows = new ArrayList<ShopHomePair>();
	private ArrayList<ListItem> goods = new ArrayList<ListItem>();
	/**
	 * Created on the constructor's thread, so tasks posted through it run on that thread's looper,
	 * the UI thread.
	 */
	private Handler uiHandler = new Handler();

	public WeShopShopHomeView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		listView = new ListView(activity);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The adapter holds this very rows list, so rows must be changed in place and then
		// notified.
		adapter = new ShopHomeAdapter(this, activity, rows);
		listView.setAdapter(adapter);
		load();
	}

	private void load() {
		new Thread(new Runnable() {
			public void run() {
				try {
					final ApiResponse response = ApiClient.loadShopHome(activity, action.params);
					if (response.status.success) {
						JSONArray list = response.data.optJSONArray("items");
						// A missing "items" array leaves goods empty; goods is never cleared, and
						// load runs only once, from the constructor.
						for (int i = 0; list != null && i < list.length(); i++) {
							goods.add(new ListItem(list.optJSONObject(i)));
						}
						uiHandler.post(new ShopHomeRefreshTask(WeShopShopHomeView.this));
					} else {
						uiHandler.post(new Runnable() {
							public void run() {
								ActionLauncher.showMessage(activity, response.status.message, response.status);
							}
						});
					}
				} catch (Exception e) {
					// Any exception, such as a failed request, ends in the generic load-failed
					// message with no status actions.
					uiHandler.post(new Runnable() {
						public void run() {
							ActionLauncher.showMessage(activity, activity.getString(R.string.str_toast_load_failed), null);
						}
					});
				}
			}
		}).start();
	}

	/** Shows the loaded goods, two a row. */
	public static void showGoods(WeShopShopHomeView view) {
		view.rows.clear();
		// Example: 5 goods give rows (0,1), (2,3) and (4, null); an empty goods list gives no
		// rows.
		for (int i = 0; i < view.goods.size(); i += 2) {
			ShopHomePair pair = new ShopHomePair(view);
			pair.first = view.goods.get(i);
			pair.second = i + 1 < view.goods.size() ? view.goods.get(i + 1) : null;
			view.rows.add(pair);
		}
		view.adapter.notifyDataSetChanged();
	}

	/** The width the rows share. */
	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.activity.screenWidth;
	}
}
