/*
 * List adapter for the commodity gallery, built over the item list the detail page view holds.
 * Each row is inflated once, and its image and text views are cached in a holder set as the row's
 * tag. Later rows reuse that holder when the recycled view carries one, and each bound row gets a
 * click listener for its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityImageAdapter extends BaseAdapter {
	
    BaseActivity activity;
    private ArrayList<ImageItem> items;
    private LayoutInflater inflater;

    public CommodityImageAdapter(CommodityDetailPageView view, BaseActivity activity) {
    	this.activity = activity;
    	this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    	this.items = CommodityDetailPageView.getItems(view);
    }
  
	public final int getCount() {
	    return this.items.size();
	}
  
	public final Object getItem(int position) {
	    return this.items.get(position);
	}
  
	/**
	 * Every position returns id 0, so ids cannot tell rows apart.
	 */
	public final long getItemId(int position) {
	    return 0L;
	}
  
	public final View getView(int position, View convertView, ViewGroup parent) {
	    ImageItem item = this.items.get(position);
	    // A null item returns the convert view unchanged, which may itself be null.
	    if (item != null)
	    {
	    	ImageItemViewHolder holder;
	      // A recycled view without a holder tag is discarded, and a fresh row is inflated.
	      if ((convertView == null) || (convertView.getTag() == null)) {
	    	convertView = this.inflater.inflate(R.layout.weshop_commodity_image_item, null);
	        holder = new ImageItemViewHolder(this);
	        holder.image = ((ImageView)convertView.findViewById(R.id.ws_image_item_image));
	        holder.text = ((TextView)convertView.findViewById(R.id.ws_image_item_text));
	        convertView.setTag(holder);
	      } else {
	        holder = (ImageItemViewHolder)convertView.getTag();
	      }
	      // An empty URL or title clears the recycled row's previous image or text.
	      if (!item.imageUrl.equals("")) {
	        // Gallery images are requested as squares of 96 dp converted to pixels for this
	        // activity.
	        int size = DisplayUtil.dipToPx(this.activity, 96.0F);
	        this.activity.imageLoader.displayImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, size, size), holder.image, this.activity.displayOptions,size,size,null,0);
	      } else {
	        holder.image.setImageDrawable(null);
	      }
	      if (!item.title.equals("")) {
	    	holder.text.setText(item.title);
	      } else {
	    	holder.text.setText("");
	      }
	      // A new listener is created on each bind so it carries the current item.
	      convertView.setOnClickListener(new ImageItemClickListener(this, item));
	    }
	    return convertView;
	 }
}
