/*
 * Feeds the city picker list from a list of CityItem objects and binds each row's name, its
 * level-dependent background, and new touch and click listeners. The leading entries are the
 * preceding-city chain, so the row colours and CityItemClickListener both compare the position
 * with the level read from WeShopSelectCityView. The cities list is shared: the listeners, and
 * CityLoadTask through them, look up the tapped item in it by position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * The empty list is only a default, because the constructor replaces it with the caller's
     * list, which is then used directly.
     */
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;
    final WeShopSelectCityView cityView;

    public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities) {
        this.cityView = cityView;
        this.cities = cities;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        CityItem item = (CityItem)cities.get(position);
        // A null entry skips all binding, and convertView is returned just as it came in.
        if(item != null) {
            // A recycled view is reused only if its tag is a CityViewHolder. Any other view is
            // replaced by a new inflation.
            if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
                holder = new CityViewHolder(this);
                // No parent is given, so the row's root layout parameters from the XML are not
                // applied at inflation.
                convertView = inflater.inflate(R.layout.row_list_info, null);
                holder.text = (TextView)convertView.findViewById(R.id.list_item_info_text);
                convertView.setTag(holder);
            }
            else {
                holder = (CityViewHolder)convertView.getTag();
            }
            // An empty name clears the text, so a recycled row shows no earlier name.
            if(!item.name.equals("")) {
                holder.text.setText(item.name);
            }
            else {
                holder.text.setText("");
            }

            // New listeners are made on every bind so that each one holds this row's current
            // position. A recycled view would otherwise act for the row it showed before.
            convertView.setOnTouchListener(new CityItemTouchListener(this, position));

            // The leading rows link back to the upper levels and get the highlight colour.
            switch(WeShopSelectCityView.getLevel(cityView)) {
            // The number of leading rows matches the level. CityItemClickListener
            // treats positions below that number as links to earlier levels.
            case 1:
                if(position == 0) {
                    // Reset on every path, because a recycled row may still carry the colour of a
                    // chain row.
                    convertView.setBackgroundResource(R.color.selectnet_city_dialog_list_last_clickable_bg);
                }
                else {
                    convertView.setBackgroundResource(R.color.selectnet_city_dialog_list_bg);
                }
                break;
            case 2:
                if(position == 0) {
                    convertView.setBackgroundResource(R.color.selectnet_city_dialog_list_last_clickable_bg);
                }
                else if(position == 1) {
                    // same colour at half opacity
                    convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.selectnet_city_dialog_list_last_clickable_bg).replace("#ff", "#7f")));
                }
                else {
                    convertView.setBackgroundResource(R.color.selectnet_city_dialog_list_bg);
                }
                break;
            default:
                convertView.setBackgroundResource(R.color.selectnet_city_dialog_list_bg);
                break;
            }

            // Set after the background so a tap always uses the same position as the colours just
            // chosen.
            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }
        return convertView;
    }
}
