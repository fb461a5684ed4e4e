/*
 * Inflates the map card header, hands each of its image, text and dial views to MapCardActivity
 * through static setters, then calls loadCard.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.MapCardActivity;
import cn.ralrotra.client3201443.R;

public final class MapCardHeaderLayout extends LinearLayout
{
	public MapCardHeaderLayout(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.map_header, this);
		MapCardActivity.setCardImageView(activity, (ImageView)findViewById(R.id.map_card_iv));
		MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.map_card_name));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
		MapCardActivity.setCategoryView(activity, (TextView)findViewById(R.id.map_card_category));
		MapCardActivity.setDialLayout(activity, (RelativeLayout)findViewById(R.id.map_header_dail));
		// Every view is registered before loadCard; MapCardLoader reads these same views back
		// through the matching static getters.
		MapCardActivity.loadCard(activity);
	}
}
