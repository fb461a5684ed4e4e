/*
 * Lists the user's orders as tappable text rows. The constructor fetches them on a worker thread
 * and posts the Document, or null after any exception, to activity.handler. There, show checks
 * StatusInfo and builds one row per entry of Orders. A tap goes through WeShopOrderPresenter,
 * which is given this view, and showOrder launches the order's action item.
 */
package cn.ralrotra.client3201443.view;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.Document;
import unnamed.OrderInfo;
import unnamed.WeShopOrderPresenter;

/** The user's orders, newest first; an order opens on a tap. */
public class WeShopMyOrderView extends ScrollView {
	private final BaseActivity activity;
	private final LinearLayout rows;
	private final WeShopOrderPresenter presenter = new WeShopOrderPresenter(this);

	public WeShopMyOrderView(final BaseActivity activity, final ActionItem action) {
		super(activity);
		this.activity = activity;
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
		new Thread(new Runnable() {
			public void run() {
				Document document;
				try {
					document = ApiClient.getOrders(activity, action.params);
				} catch (Exception e) {
					// Any failure becomes a null document, and show handles that case.
					document = null;
				}
				final Document orders = document;
				activity.handler.post(new Runnable() {
					public void run() {
						show(orders);
					}
				});
			}
		}).start();
	}

	private void show(Document document) {
		// ActionInfo receives null when there is no document. If it then reports failure, the
		// generic load-failure text replaces the server message.
		ActionInfo status = new ActionInfo(document == null ? null : document.getElement("StatusInfo"));
		if (!status.success) {
			ActionLauncher.showMessage(activity, document == null ? activity.getString(R.string.str_toast_load_failed) : status.message, status);
			return;
		}
		JSONArray list = document.root.optJSONArray("Orders");
		// A missing Orders array yields no rows.
		for (int i = 0; list != null && i < list.length(); i++) {
			final OrderInfo order = new OrderInfo(list.optJSONObject(i));
			TextView row = new TextView(activity);
			row.setPadding(16, 24, 16, 24);
			// The title is on the first line, with status and price on the second.
			row.setText(order.title + "\n" + order.status + "   " + order.price);
			row.setOnClickListener(new OnClickListener() {
				public void onClick(android.view.View v) {
					presenter.showOrder(order);
				}
			});
			rows.addView(row);
		}
	}

	public void showOrder(OrderInfo order) {
		ActionLauncher.launch(activity, order.actionItem, null);
	}
}
