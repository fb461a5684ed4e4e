package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;

	public AroundShopItemClickListener(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		// Type 281 plus the tapped shop's id drive the detail task. The position indexes k
		// directly, so rows must match k's order.
		ActionItem actionItem = new ActionItem();
		actionItem.type = 281;
		AroundShopDetailTask task = new AroundShopDetailTask(WeShopAroundView.l(this.aroundView),
				actionItem, 1, ((ShopDetail) WeShopAroundView.k(this.aroundView).get(paramInt)).id,
				null, null, null);
		task.execute();
	}
}
