package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;

	public AroundShopItemClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Type 281 plus the tapped shop's id drive the detail task. The position indexes the
		// shops directly, so rows must match their order.
		ActionItem actionItem = new ActionItem();
		actionItem.type = 281;
		AroundShopDetailTask task = new AroundShopDetailTask(WeShopAroundView.getActivity(this.aroundView),
				actionItem, 1, ((ShopDetail) WeShopAroundView.getShops(this.aroundView).get(position)).id,
				null, null, null);
		task.execute();
	}
}
