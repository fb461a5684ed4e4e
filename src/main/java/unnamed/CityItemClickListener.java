/*
 * Handles a tap on one row of the city picker. Rows at or past the current level are cities: below
 * level 2, CityLoadTask loads the next level on a new worker thread; at level 2 or more, the city
 * is appended to the preceding-city chain, and the chain is returned with result code 10000. Rows
 * below the level lead back: row 0 finishes the screen, with result 10001 at level 2, and row 1
 * just finishes it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopSelectCityView.getProgressDialog(adapter.cityView).show();
        // At level 2, rows 0 and 1 are the chain. Tapping row 3 passes this test and returns that
        // city, while tapping row 1 falls through to the finish branch below.
        if(position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
            if(WeShopSelectCityView.getLevel(adapter.cityView) < 2) {
                Thread thread = new Thread(new CityLoadTask(this));
                thread.start();
            }
            else {
                WeShopSelectCityView.getPreCity(adapter.cityView).add(adapter.cities.get(position));
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCity(adapter.cityView));
                intent.putExtras(extras);
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
                WeShopSelectCityView.getActivity(adapter.cityView).finish();
            }
        }
        else if(position == 1) {
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
        else if(position == 0) {
            if(WeShopSelectCityView.getLevel(adapter.cityView) == 2) {
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
            }
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
        // Runs on every path, even straight after the worker thread starts, and CityLoadTask
        // dismisses the same dialog when it ends.
        WeShopSelectCityView.getProgressDialog(adapter.cityView).dismiss();
    }
}
