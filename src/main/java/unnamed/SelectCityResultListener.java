/*
 * Passes city picker results back up through request code 60234. Result 10000 is forwarded with
 * its data and this level finishes, so a picked city moves up the chain one level at a time.
 * Result 10001 finishes this level without setting a result. Any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultListener {
    private WeShopSelectCityView selectCityView;

    public SelectCityResultListener(WeShopSelectCityView selectCityView) {
        this.selectCityView = selectCityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(selectCityView).setResult(10000, data);
            WeShopSelectCityView.getActivity(selectCityView).finish();
        }
        else if(requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(selectCityView).finish();
        }
    }
}
