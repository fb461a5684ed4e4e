package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
    private CityItemClickListener parent;

    CityLoadTask(CityItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            // Runs on a worker thread, so dialogs and the next level start on the UI thread. The
            // list position must still point at a CityItem.
            CityListResult cities = ApiClient.getCityList(WeShopSelectCityView.getActivity(parent.adapter.cityView), ((CityItem)parent.adapter.cities.get(parent.position)).id);
            if(!cities.status.success) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(parent.adapter.cityView));
                builder.setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.tip).setMessage(cities.status.message).setNeutralButton(R.string.ok, new CityErrorDialogListener(this));
                WeShopSelectCityView.getActivity(parent.adapter.cityView).runOnUiThread(builder::show);
            }
            else if(cities.hasNextLevel) {
                // The picked city is added to the chain only while the extras are built, and
                // removed again at the end. Suppose the chain holds [A] and B is picked. It becomes
                // [A, B], the next list starts with A and B, level goes to 2, preCity is [A, B],
                // and the chain returns to [A].
                WeShopSelectCityView.getPreCity(parent.adapter.cityView).add(parent.adapter.cities.get(parent.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(parent.adapter.cityView), BaseActivity.class);
                Bundle extras = new Bundle();
                ArrayList nextCities = cities.cityList;
                // Ancestors are prepended before cities is serialized, so the next screen's
                // leading rows are the links back. Their count equals the new level.
                nextCities.addAll(0, WeShopSelectCityView.getPreCity(parent.adapter.cityView));
                extras.putSerializable("cityListInfo", cities);
                extras.putInt("level", WeShopSelectCityView.getLevel(parent.adapter.cityView) + 1);
                // A copy goes into the bundle, because the following remove changes the chain
                // itself.
                extras.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCity(parent.adapter.cityView).clone());
                WeShopSelectCityView.getPreCity(parent.adapter.cityView).remove(WeShopSelectCityView.getPreCity(parent.adapter.cityView).size() - 1);
                intent.putExtras(extras);
                ActionItem item = new ActionItem();
                item.type = 200005;
                intent.putExtra("ActionItem", item);
                WeShopSelectCityView.getActivity(parent.adapter.cityView).runOnUiThread(() -> WeShopSelectCityView.getActivity(parent.adapter.cityView).startActivityForResult(intent, 60234));
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(parent.adapter.cityView));
                builder.setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.tip).setMessage(R.string.selectnet_selected_last_level).setNeutralButton(R.string.ok, new CityLastLevelDialogListener(this));
                WeShopSelectCityView.getActivity(parent.adapter.cityView).runOnUiThread(builder::show);
            }
            WeShopSelectCityView.getProgressDialog(parent.adapter.cityView).dismiss();
        }
        catch(Exception ex) {
            // The dialog is dismissed on both paths, so a failed load never leaves it showing; a
            // failed load says so.
            WeShopSelectCityView.getProgressDialog(parent.adapter.cityView).dismiss();
            ex.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(parent.adapter.cityView));
            builder.setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.tip).setMessage(R.string.str_toast_load_failed).setNeutralButton(R.string.ok, new CityErrorDialogListener(this));
            WeShopSelectCityView.getActivity(parent.adapter.cityView).runOnUiThread(builder::show);
        }
    }
}
