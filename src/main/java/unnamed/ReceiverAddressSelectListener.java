package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressMgtView;

final class ReceiverAddressSelectListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverAddressSelectListener(ReceiverAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Returns the chosen address to the caller under result code 10002 and finishes. The
        // progress dialog is shown and dismissed around the hand-off.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getReceivers(adapter.addressView).addresses.get(position));
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }
}
