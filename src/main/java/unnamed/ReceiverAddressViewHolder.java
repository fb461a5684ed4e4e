/*
 * Holds the five text views of one address row. ReceiverAddressAdapter fills them once when it
 * inflates the row and reads them back from the row's tag on reuse. The constructor's argument is
 * not stored.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
    TextView titleText;
    TextView phoneText;
    TextView postcodeText;
    TextView detailText;
    TextView defaultFlagView;

    ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {}
}
