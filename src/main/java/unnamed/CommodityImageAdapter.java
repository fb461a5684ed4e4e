package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;

import java.util.ArrayList;

/**
 * Lists the view's image items as 96 dip square thumbnails with a title and a click handler.
 */
public final class CommodityImageAdapter extends BaseAdapter {
	
    BaseActivity activity;
    private ArrayList<ImageItem> items;
    private LayoutInflater inflater;

    public CommodityImageAdapter(CommodityDetailPageView view, BaseActivity a) {
    	this.activity = a;
    	this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    	this.items = CommodityDetailPageView.getItems(view);
    }
  
	public final int getCount() {
	    return this.items.size();
	}
  
	public final Object getItem(int i) {
	    return this.items.get(i);
	}
  
	public final long getItemId(int i) {
	    // Every row reports id 0, so item ids cannot identify rows.
	    return 0L;
	}
  
	public final View getView(int position, View convertView, ViewGroup parent) {
	    ImageItem item = (ImageItem)this.items.get(position);
	    // A null item returns convertView unchanged, which may itself be null.
	    if (item != null)
	    {
	    	ImageItemViewHolder holder;
	      // A recycled view without a holder tag is inflated afresh rather than reused.
	      if ((convertView == null) || (convertView.getTag() == null)) {
	    	convertView = this.inflater.inflate(2130903065, null);
	        holder = new ImageItemViewHolder(this, (byte)0);
	        holder.image = ((ImageView)convertView.findViewById(2131361887));
	        holder.text = ((TextView)convertView.findViewById(2131361888));
	        convertView.setTag(holder);
	      } else {
	        holder = (ImageItemViewHolder)convertView.getTag();
	      }
	      // An empty URL or title clears the recycled row's previous image or text.
	      if (!item.imageUrl.equals("")) {
	        int j = DisplayUtil.dipToPx(this.activity, 96.0F);
	        this.activity.imageLoader.displayImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, j, j), holder.image, this.activity.displayOptions,j,j,null,0);
	      } else {
	        holder.image.setImageDrawable(null);
	      }
	      if (!item.title.equals("")) {
	    	holder.text.setText(item.title);
	      } else {
	    	holder.text.setText("");
	      }
	      // A new listener is set on every bind, so a recycled row opens its current item.
	      convertView.setOnClickListener(new ImageItemClickListener(this, item));
	    }
	    return convertView;
	 }
}
