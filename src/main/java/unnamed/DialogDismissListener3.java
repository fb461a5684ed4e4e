package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {

	public DialogDismissListener3(WeShopAroundView aroundView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
