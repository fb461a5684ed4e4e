/*
 * Feeds the side menu list from a list of ActionItem entries. Each row reuses a holder-tagged view
 * when possible, then picks an icon, label and click listener. Four fixed menu types get built-in
 * resources and their own listeners. Every other item gets an icon chosen from its action id and
 * title keywords, falls back to a downloaded icon, and gets a MenuItemClickListener bound to that
 * item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;

	Activity activity;

	private LayoutInflater inflater;

	/**
	 * Raw list; getView casts each entry to ActionItem.
	 */
	private ArrayList items;

	String title;

	public MenuItemAdapter(BaseMenuBar menuBar, Activity context, ArrayList items, String title) {
		this.menuBar = menuBar;
		this.activity = context;
		this.items = items;
		this.title = title;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {

		return items.size();
	}

	@Override
	public final Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {

		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null entry skips all binding and returns convertView unchanged, which may be null.
		ActionItem item = (ActionItem) items.get(position);
		if (item != null) {
			MenuItemHolder holder;

			// Reuse requires a MenuItemHolder tag; any other recycled view is replaced by a fresh
			// inflation.
			if (convertView != null && convertView.getTag() != null 
					&& convertView.getTag() instanceof MenuItemHolder) {
				holder = (MenuItemHolder) convertView.getTag();
			} else {
				holder = new MenuItemHolder(this);

				convertView = inflater.inflate(R.layout.menu_page_item, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.action_icon);
				holder.label = (TextView) convertView.findViewById(R.id.action_text);
				
				convertView.setTag(holder);
			}
			
			// Listeners are set again on every bind, since a recycled row may have served another
			// type.
			switch(item.menuType)
			{
			case 100:
				holder.icon.setBackgroundResource(R.drawable.sidebar_menu_home);
				holder.label.setText(menuBar.getResources().getString(R.string.str_menu_main));
				convertView.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.sidebar_menu_setting);
				holder.label.setText(menuBar.getResources().getString(R.string.str_menu_settings));
				convertView.setOnClickListener(new MenuSettingsClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.sidebar_menu_list);
				holder.label.setText(menuBar.getResources().getString(R.string.str_menu_home));
				convertView.setOnClickListener(new MenuActionClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.sidebar_menu_about);
				holder.label.setText(menuBar.getResources().getString(R.string.str_menu_about));
				convertView.setOnClickListener(new MenuAboutClickListener(this));
				break;
			default:
				// Zero means no built-in icon; it also stays zero if any keyword lookup throws,
				// for example on a null title.
				int resId = 0;

				// 按动作类型和标题关键字选择内置图标
				try {
					Context context = activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String name = item.title;
					// Branch order sets priority: actions 401 and 800 win regardless of title, and
					// action 500 checks keywords in turn. For example, an action 500 item whose
					// title holds both the coupon and cart keywords gets the coupon icon.
					if (actionId == 401) {
						resId = R.drawable.menu_ic_a401;
					} else if (zid == 5 && actionId == 1 && name.indexOf(context.getString(R.string.kw_home)) != -1) {
						resId = R.drawable.menu_ic_home;
					} else if (actionId == 500 && name.indexOf(context.getString(R.string.kw_coupon)) != -1) {
						resId = R.drawable.menu_ic_coupon;
					} else if (actionId == 500 && name.indexOf(context.getString(R.string.kw_message)) != -1) {
						resId = R.drawable.menu_ic_message;
					} else if (actionId == 800) {
						resId = R.drawable.menu_ic_a800;
					} else if (actionId == 500 && name.indexOf(context.getString(R.string.kw_order)) != -1) {
						resId = R.drawable.menu_ic_order;
					} else if (actionId == 500 && name.indexOf(context.getString(R.string.kw_cart)) != -1) {
						resId = R.drawable.menu_ic_cart;
					} else if (actionId == 500 && name.indexOf(context.getString(R.string.kw_favorite)) != -1) {
						resId = R.drawable.menu_ic_favorite;
					} else if (name.indexOf(context.getString(R.string.kw_news)) == -1
							&& name.indexOf(context.getString(R.string.kw_info)) == -1) {
						if (name.indexOf(context.getString(R.string.kw_photo)) != -1) {
							resId = R.drawable.menu_ic_photo;
						} else if (name.indexOf(context.getString(R.string.kw_video)) != -1) {
							resId = R.drawable.menu_ic_video;
						} else if (name.indexOf(context.getString(R.string.kw_contact)) != -1) {
							resId = R.drawable.menu_ic_contact;
						} else if (actionId == 500) {
							resId = R.drawable.menu_ic_shop;
						} else {
							resId = 0;
						}
					} else {
						resId = R.drawable.menu_ic_news;
					}
				} catch (Exception e) {
				}

				if (resId != 0) {
					holder.icon.setBackgroundResource(resId);
				}
				else if(!item.iconUrl.equals(""))
				{
					// The icon URL is rewritten in place on the item to request a 64x64 version; a
					// URL with no "32x32" is left as is.
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
				}
				// An empty title leaves the label unchanged.
				if (!item.title.equals("")) {
					holder.label.setText(item.title);
				}

				convertView.setOnClickListener(new MenuItemClickListener(this, item));
				break;
			}
		}

		return convertView;
	}
}
