package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Adapter over CityItem entries in which each row shows only the name.
 */
public final class CategoryAdapter extends BaseAdapter {
	private ArrayList categories = new ArrayList();
	private WeShopAroundView aroundView;
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int paramInt) {
		return (CityItem) this.categories.get(paramInt);
	}

	public CategoryAdapter(WeShopAroundView paramWeShopAroundView, BaseActivity paramBaseActivity,
			ArrayList paramArrayList) {
		this.aroundView = paramWeShopAroundView;
		// Holds the caller's list itself, so later changes to it show after a refresh.
		this.categories = paramArrayList;
		this.inflater = ((LayoutInflater) paramBaseActivity.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.categories.size();
	}

	@Override
	public final long getItemId(int paramInt) {
		// Ids are positions, so they do not stay stable when the list changes.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CategoryViewHolder localCategoryViewHolder;
		// Reuse a recycled row only if its tag is this holder type; otherwise inflate a new row.
		if ((paramView != null) && (paramView.getTag() != null)
				&& ((paramView.getTag() instanceof CategoryViewHolder)))
			localCategoryViewHolder = (CategoryViewHolder) paramView.getTag();
		else {
			paramView = this.inflater.inflate(2130903173, null);
			localCategoryViewHolder = new CategoryViewHolder(this.aroundView);
			localCategoryViewHolder.nameText = ((TextView) paramView.findViewById(2131362286));
			paramView.setTag(localCategoryViewHolder);
		}
		CityItem localCityItem = (CityItem) this.categories.get(paramInt);
		// A null entry leaves the row's text as it was.
		if (localCityItem != null) {
			localCategoryViewHolder.nameText.setText(localCityItem.name);
		}
		return paramView;
	}
}
