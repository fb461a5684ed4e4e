/*
 * Picking a coupon in the dialog closes the dialog, stores the coupon's id on the submit view, and
 * then starts a thread that prices the order again.
 */
package unnamed;

import android.widget.AdapterView;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/** The coupon picked in the submit view's dialog: the order is priced again with it. */
public final class SubmitCouponListener implements AdapterView.OnItemClickListener {
	final WeShopOrderSubmitView view;

	public SubmitCouponListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
		WeShopOrderSubmitView.dismissCouponDialog(view);
		// The id is stored before reprice starts the loader thread, so the loader, which is given
		// this listener and through it the view, can see the new id.
		WeShopOrderSubmitView.setCouponId(view, ((CouponItem) parent.getItemAtPosition(position)).id);
		reprice();
	}

	/** Prices the order off the UI thread; OrderSubmitTask applies the answer. */
	public void reprice() {
		// Each call starts a new thread, so repeated picks can have several loads running at once.
		new Thread(new OrderPriceLoader(this)).start();
	}
}
