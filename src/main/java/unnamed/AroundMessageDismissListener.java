/*
 * Dialog button listener that only closes the dialog; the aroundView passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundMessageDismissListener implements DialogInterface.OnClickListener {

	public AroundMessageDismissListener(WeShopAroundView aroundView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
