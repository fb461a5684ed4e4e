package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.RoundImageView;
import cn.ralrotra.client3201443.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {
	private BaseActivity activity;
	private WeShopAroundView aroundView;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list, so items added there appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList shops = new ArrayList();

	@Override
	public final Object getItem(int paramInt) {
		return (ShopDetail) this.shops.get(paramInt);
	}

	AroundShopAdapter(WeShopAroundView paramWeShopAroundView, BaseActivity paramBaseActivity,
			AdapterConfig paramAdapterConfig, ArrayList paramArrayList, ListView paramListView) {
		super(paramBaseActivity, paramAdapterConfig, paramArrayList);
		this.aroundView = paramWeShopAroundView;
		this.activity = paramBaseActivity;
		this.shops = paramArrayList;
		this.inflater = ((LayoutInflater) paramBaseActivity.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.shops.size();
	}

	@Override
	public final long getItemId(int paramInt) {
		// Ids are positions, so they do not stay stable when the list changes.
		return paramInt;
	}

	@Override
	protected final View createItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		AroundShopViewHolder holder;
		// Reuse a recycled row only if its tag is this holder type; otherwise inflate a new row
		// and tag it.
		if ((paramView != null) && (paramView.getTag() != null)
				&& ((paramView.getTag() instanceof AroundShopViewHolder)))
			holder = (AroundShopViewHolder) paramView.getTag();
		else {
			paramView = this.inflater.inflate(2130903174, null);
			holder = new AroundShopViewHolder(this.aroundView);
			holder.logo = ((RoundImageView) paramView.findViewById(2131362267));
			holder.discountText = ((TextView) paramView.findViewById(2131362282));
			holder.nameText = ((TextView) paramView.findViewById(2131362269));
			holder.hoursText = ((TextView) paramView.findViewById(2131362270));
			holder.distanceText = ((TextView) paramView.findViewById(2131362271));
			paramView.setTag(holder);
		}
		ShopDetail localShopDetail = (ShopDetail) this.shops.get(paramInt);
		if (localShopDetail != null) {
			// Empty image, name and distance clear those views, so a recycled row shows none of
			// the previous shop's; a null field throws.
			if (!localShopDetail.imageUrl.equals(""))
				this.activity.imageLoader.loadImage(this.activity, localShopDetail.imageUrl, holder.logo, 70, 70, "", 0);
			else
				holder.logo.setImageDrawable(null);
			if (!localShopDetail.name.equals(""))
				holder.nameText.setText(localShopDetail.name);
			else
				holder.nameText.setText("");
			// The hours line always gets the label prefix, with fixed placeholder text when the
			// value is empty.
			if (!localShopDetail.businessHours.equals(""))
				holder.hoursText.setText("营业时间: " + localShopDetail.businessHours);
			else
				holder.hoursText.setText("营业时间: 暂无");
			if (!localShopDetail.distance.equals(""))
				holder.distanceText.setText(localShopDetail.distance);
			else
				holder.distanceText.setText("");
			// Only discount type 1 shows the badge. Other types make it INVISIBLE (4), which keeps
			// its space in the layout.
			switch (localShopDetail.discountType)
			{
			case 1:
				holder.discountText.setText("折");
				holder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(2131230808));
				holder.discountText.setVisibility(0);
				break;
			default:
				holder.discountText.setVisibility(4);
			}
		}
		return paramView;
	}
}
