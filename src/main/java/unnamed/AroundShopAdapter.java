/*
 * Binds the around view's shop list to ListView rows. Each row reuses or inflates a layout with a
 * cached AroundShopViewHolder, then fills the logo, name, hours, distance and discount badge from
 * the ShopDetail at that position. The adapter keeps a reference to the list it is given, so shops
 * that other code appends to that list appear after notifyDataSetChanged. Rows are built in
 * createItemView, which overrides the BaseListAdapter hook.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.RoundImageView;
import cn.ralrotra.client3201443.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {
	private BaseActivity activity;
	private WeShopAroundView aroundView;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list, and getCount and getItem read that
	 * same list.
	 */
	private ArrayList shops = new ArrayList();

	@Override
	public final Object getItem(int position) {
		return this.shops.get(position);
	}

	AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity,
			AdapterConfig adapterConfig, ArrayList shops, ListView listView) {
		super(activity, adapterConfig, shops);
		this.aroundView = aroundView;
		this.activity = activity;
		this.shops = shops;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.shops.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	protected final View createItemView(int position, View convertView, ViewGroup parent) {
		AroundShopViewHolder holder;
		// A recycled view is reused only when its tag is an AroundShopViewHolder. Otherwise a new
		// row is inflated, and its child views are cached in a new holder.
		if ((convertView != null) && (convertView.getTag() != null)
				&& ((convertView.getTag() instanceof AroundShopViewHolder)))
			holder = (AroundShopViewHolder) convertView.getTag();
		else {
			convertView = this.inflater.inflate(R.layout.weshop_around_shop_item, null);
			holder = new AroundShopViewHolder(this.aroundView);
			holder.logo = ((RoundImageView) convertView.findViewById(R.id.around_shop_logo));
			holder.discountText = ((TextView) convertView.findViewById(R.id.around_shop_discount));
			holder.nameText = ((TextView) convertView.findViewById(R.id.around_shop_name));
			holder.hoursText = ((TextView) convertView.findViewById(R.id.around_shop_hours));
			holder.distanceText = ((TextView) convertView.findViewById(R.id.around_shop_distance));
			convertView.setTag(holder);
		}
		// The cast expects ShopDetail elements. A null entry leaves the recycled row showing the
		// previous shop.
		ShopDetail shop = (ShopDetail) this.shops.get(position);
		if (shop != null) {
			// Empty image, name and distance clear those views, so a recycled row shows none of
			// the previous shop's; a null field throws.
			if (!shop.imageUrl.equals(""))
				this.activity.imageLoader.loadImage(this.activity, shop.imageUrl, holder.logo, 70, 70, "", 0);
			else
				holder.logo.setImageDrawable(null);
			if (!shop.name.equals(""))
				holder.nameText.setText(shop.name);
			else
				holder.nameText.setText("");
			// When the hours are missing, the row still shows the label with fallback text instead
			// of a blank line.
			if (!shop.businessHours.equals(""))
				holder.hoursText.setText("营业时间: " + shop.businessHours);
			else
				holder.hoursText.setText("营业时间: 暂无");
			if (!shop.distance.equals(""))
				holder.distanceText.setText(shop.distance);
			else
				holder.distanceText.setText("");
			// Only discount type 1 shows the badge. Other types make it INVISIBLE, which keeps
			// its space in the layout.
			switch (shop.discountType)
			{
			case 1:
				holder.discountText.setText("折");
				holder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.coupon_bg));
				holder.discountText.setVisibility(View.VISIBLE);
				break;
			default:
				holder.discountText.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
}
