/*
 * Gives a city row touch feedback. Pressing paints the touched colour, and any other action except
 * a move repaints the row's normal background for the current level, which mirrors the choices in
 * CityListAdapter.getView. Returning false means the click listener on the same row still receives
 * the tap.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.selectnet_city_dialog_list_touched_bg));
        }
        else if(event.getAction() != MotionEvent.ACTION_MOVE) {
            switch(WeShopSelectCityView.getLevel(adapter.cityView)) {
            case 1:
                if(position == 0) {
                    // The colour resource is read as a string so Color.parseColor can turn it into
                    // an int, which is what setBackgroundColor needs.
                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.selectnet_city_dialog_list_last_clickable_bg)));
                }
                else {
                    // getView sets the selectnet_city_dialog_list_bg resource here instead.
                    v.setBackgroundColor(Color.WHITE);
                }
                break;
            case 2:
                if(position == 0) {
                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.selectnet_city_dialog_list_last_clickable_bg)));
                }
                else if(position == 1) {
                    // The alpha is lowered only if the resource string starts with "#ff".
                    // Otherwise replace finds nothing and the full colour is painted.
                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.selectnet_city_dialog_list_last_clickable_bg).replace("#ff", "#7f")));
                }
                else {
                    v.setBackgroundColor(Color.WHITE);
                }
                break;
            default:
                v.setBackgroundColor(Color.WHITE);
                break;
            }
        }
        // Not consuming the event lets the click listener run on release.
        return false;
    }
}
