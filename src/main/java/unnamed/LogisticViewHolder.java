package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopLogisticView;

/**
 * Caches a row's child views. The constructor argument is not stored.
 */
public final class LogisticViewHolder {
	TextView dateView;
	TextView timeView;
	TextView contentView;
	RelativeLayout container;

	LogisticViewHolder(WeShopLogisticView view) { }
}
