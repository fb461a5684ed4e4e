/*
 * Binds one row per receiver address, with name, mobile number, postcode, full address and a
 * default flag. Tapping the name returns that address to the caller through
 * ReceiverAddressSelectListener, and tapping the phone line opens it for editing through
 * ReceiverAddressEditListener. The activity field is package-visible so those listeners can set
 * results and start activities on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressMgtView;

/**
 * Reads the view's receiver addresses on every call, so count and rows always follow that list's
 * current contents.
 */
public final class ReceiverAddressAdapter extends BaseAdapter {
    final WeShopReceiverAddressMgtView addressView;
    BaseActivity activity;
    private LayoutInflater inflater;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressView, BaseActivity activity) {
        this.addressView = addressView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getReceivers(addressView).addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getReceivers(addressView).addresses.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverAddressViewHolder holder;
        // Any non-null convertView is taken to be a row inflated here, with a
        // ReceiverAddressViewHolder as its tag.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.selectnet_receiver_address_mgt_listitem, null);
            holder = new ReceiverAddressViewHolder(addressView);

            holder.titleText = (TextView)convertView.findViewById(R.id.selectnet_receiver_address_mgt_listitem_title_text);
            holder.phoneText = (TextView)convertView.findViewById(R.id.selectnet_receiver_address_mgt_listitem_phone_text);
            holder.postcodeText = (TextView)convertView.findViewById(R.id.selectnet_receiver_address_mgt_listitem_post_code_text);
            holder.detailText = (TextView)convertView.findViewById(R.id.selectnet_receiver_address_mgt_listitem_detail_text);
            // All five views are found once per inflated row and then read back from the tag when
            // the row is reused.
            holder.defaultFlagView = (TextView)convertView.findViewById(R.id.selectnet_receiver_address_default_flag_text);

            convertView.setTag(holder);
        }
        else {
            holder = (ReceiverAddressViewHolder)convertView.getTag();
        }

        // The address is looked up by position on every bind, so it reflects the list as it is
        // now.
        ReceiverAddress item = WeShopReceiverAddressMgtView.getReceivers(addressView).addresses.get(position);
        // The flag is set in both directions because a recycled row may still show the default
        // marker of another address.
        if(item.isDefault) {
            holder.defaultFlagView.setVisibility(View.VISIBLE);
        }
        else {
            holder.defaultFlagView.setVisibility(View.GONE);
        }
        holder.titleText.setText(item.receiverName);
        holder.phoneText.setText(item.mobileNumber);
        holder.postcodeText.setText(item.postCode);
        holder.detailText.setText(item.fullAddress);

        // New listeners capture this position, so a recycled row acts on the address it now shows.
        holder.titleText.setOnClickListener(new ReceiverAddressSelectListener(this, position));
        holder.phoneText.setOnClickListener(new ReceiverAddressEditListener(this, position));
        return convertView;
    }
}
