/*
 * A click listener for the message history view whose constructor and click handler both do
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

public final class HistoryClickListener implements View.OnClickListener {
	public HistoryClickListener(WeShopMessageHistroyListView view) { }
	
	@Override
	public final void onClick(View v) { }
}
