/*
 * Passes a click on one of the form's buttons to ActionView.handleButtonClick, together with the
 * view that built the button row, the button's action item and the form's field list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ActionView;

import java.util.ArrayList;

final class CatalogButtonClickListener implements View.OnClickListener {
	private ActionViewBuilderRunnable builder;
	private ActionItem item;
	private ArrayList list;

	CatalogButtonClickListener(ActionViewBuilderRunnable builder, ActionItem item, ArrayList list) {
		this.builder = builder;
		this.item = item;
		this.list = list;
	}

	public final void onClick(View view) {
		// The context comes from the clicked button, not from the ActionView.
		ActionView.handleButtonClick(this.builder.view, view.getContext(), this.item, this.list);
	}
}
