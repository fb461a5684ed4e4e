/*
 * Opens one receiver address for editing when the phone line of its row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressMgtView;

final class ReceiverAddressEditListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverAddressEditListener(ReceiverAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // startActivityForResult returns without waiting, so the dialog is shown and dismissed
        // within this one call.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        // Opens BaseActivity with the address and an ActionItem of type 200004. The result comes
        // back under request code 60234 to the host's result handling.
        Intent intent = new Intent(adapter.activity, BaseActivity.class);
        // The address is read by position at tap time, so it is whatever entry that position holds
        // when the user taps.
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getReceivers(adapter.addressView).addresses.get(position));
        ActionItem item = new ActionItem();
        item.type = 200004;

        intent.putExtra("ActionItem", item);
        adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }
}
