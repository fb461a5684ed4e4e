/*
 * Binds the shop home grid. Each list entry is a ShopHomePair that fills one row with a left and a
 * right goods tile. Every tile gets an image box whose height comes from the screen width, an
 * image loaded through the activity's image loader, a title, a display price and a click listener
 * holding its ListItem. setItems only swaps the list reference, so the list view sees the change
 * once the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
    /**
     * Only a default, because the constructor replaces it with the caller's list.
     */
    private ArrayList items = new ArrayList();
    BaseActivity activity;
    private WeShopShopHomeView shopView;
    private LayoutInflater inflater;

    public ShopHomeAdapter(WeShopShopHomeView shopView, BaseActivity activity, ArrayList items) {
        this.shopView = shopView;
        this.activity = activity;
        this.items = items;

        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Does not call notifyDataSetChanged. The caller has to do that for the rows to update.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Counts pairs, not goods, so each entry is one row of two tiles.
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

    // Each row shows two items side by side; the right one is hidden when missing.
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShopHomeViewHolder holder;
        // Every entry must be a ShopHomePair, or the cast throws.
        ListItem leftItem = ((ShopHomePair) items.get(position)).first;
        ListItem rightItem = ((ShopHomePair) items.get(position)).second;
        // Any non-null convertView is assumed to carry a ShopHomeViewHolder tag from an earlier
        // inflation here.
        if(convertView == null) {
            holder = new ShopHomeViewHolder(shopView);
            convertView = inflater.inflate(R.layout.selectnet_shop_home_item_list, null);
            holder.leftContainer = (LinearLayout)convertView.findViewById(R.id.selectnet_shop_girdview_left_container);
            holder.leftImage = (ImageView)convertView.findViewById(R.id.selectnet_shop_girdview_image_left);
            holder.leftTitle = (TextView)convertView.findViewById(R.id.selectnet_shop_girdview_title_left);
            holder.leftPrice = (TextView)convertView.findViewById(R.id.selectnet_shop_girdview_price_left);
            holder.leftImageBox = (RelativeLayout)convertView.findViewById(R.id.selectnet_shop_girdview_image_box_left);

            holder.rightImageBox = (RelativeLayout)convertView.findViewById(R.id.selectnet_shop_girdview_image_box_right);
            holder.rightContainer = (LinearLayout)convertView.findViewById(R.id.selectnet_shop_girdview_right_container);
            holder.rightImage = (ImageView)convertView.findViewById(R.id.selectnet_shop_girdview_image_right);
            holder.rightTitle = (TextView)convertView.findViewById(R.id.selectnet_shop_girdview_title_right);
            holder.rightPrice = (TextView)convertView.findViewById(R.id.selectnet_shop_girdview_price_right);
            convertView.setTag(holder);
        }
        else {
            holder = (ShopHomeViewHolder)convertView.getTag();
        }

        if(leftItem == null) {
            convertView=null;
        }
        else {
            RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
        	LinearLayout.LayoutParams leftBoxParams = (LinearLayout.LayoutParams)holder.leftImageBox.getLayoutParams();
        	// Box and image get the same height. If the screen is 720 wide and dipToPx gives 60 for
        	// 30 dp, (720 - 60) / 2 = 330 after integer division.
        	leftImageParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 30.0F))/2;
        	leftBoxParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 30.0F))/2;

        	holder.leftImageBox.setLayoutParams(leftBoxParams);
            holder.leftImage.setLayoutParams(leftImageParams);
        	// The image is requested and displayed at (width - 15 dp) / 2 in both dimensions. If
        	// the screen is 720 wide and dipToPx gives 30 for 15 dp, that is 345. The first entry
        	// of images is used, so the list must not be empty.
        	activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))/2), holder.leftImage, (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))/2, (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))/2, null, 0);
            holder.leftTitle.setText(leftItem.title);
            holder.leftPrice.setText(leftItem.price.toDisplayString());
            // The listener holds the item itself rather than its position.
            holder.leftContainer.setOnClickListener(new ShopHomeLeftClickListener(this, leftItem));

            if(rightItem == null) {
                // INVISIBLE keeps the right half's space, so a lone left tile stays half width
                // instead of stretching.
                holder.rightContainer.setVisibility(View.INVISIBLE);
            }
            else {
                // Made visible again because a recycled row may have hidden its right tile.
                holder.rightContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
            	LinearLayout.LayoutParams rightBoxParams = (LinearLayout.LayoutParams)holder.rightImageBox.getLayoutParams();
            	// The same height rule as the left tile, so both halves of a row line up.
            	rightImageParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 30.0F))/2;
            	rightBoxParams.height = (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 30.0F))/2;

            	holder.rightImageBox.setLayoutParams(rightBoxParams);
                holder.rightImage.setLayoutParams(rightImageParams);
                // Uses the same 15 dp image size as the left tile, and again requires at least one
                // image.
                activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))/2), holder.rightImage, (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))/2, (WeShopShopHomeView.getScreenWidth(shopView) - DisplayUtil.dipToPx(activity, 15.0F))/2, null, 0);
                holder.rightTitle.setText(rightItem.title);
                holder.rightPrice.setText(rightItem.price.toDisplayString());
                // A new listener on each bind, so a recycled row opens the item it now shows.
                holder.rightContainer.setOnClickListener(new ShopHomeRightClickListener(this, rightItem));
            }
        }

        return convertView;
    }
}
