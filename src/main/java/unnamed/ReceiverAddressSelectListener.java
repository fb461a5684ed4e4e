package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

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
        // element must be Serializable, or the cast throws. The object from
        // WeShopReceiverAddressMgtView.d is shown and dismissed around the hand-off.
        WeShopReceiverAddressMgtView.d(adapter.addressView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.g(adapter.addressView).a.get(position));
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.d(adapter.addressView).dismiss();
    }
}
