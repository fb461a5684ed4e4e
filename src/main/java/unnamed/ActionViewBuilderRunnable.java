/*
 * Fills an ActionView with its form when run. In mode 0 it adds the fields one at a time, then a
 * footer, then a right-aligned row of buttons; any other mode hands the whole form to
 * ActionView.addFields. It then opens the form's target action and marks the view ready. Finally
 * it replays any activity result that ActivityResultHandler stored while the view was not yet
 * ready.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuilderRunnable implements Runnable {
	final ActionView view;

	public ActionViewBuilderRunnable(ActionView view) {
		this.view = view;
	}

	public final void run() {
		if (ActionView.getFormData(this.view).mode == 0) {
			int fieldsSize = ActionView.getFormData(this.view).fields.size();
			for (int i = 0; i < fieldsSize; i++) {
				// A field that throws while being added is skipped silently and the rest are still
				// added. Each field keeps its own index i, so later fields are not renumbered.
				try {
					ActionView.addField(this.view, ActionView
							.getContainer(this.view), ActionView
							.getFormData(this.view).fields.get(i), i);
				} catch (Exception e) {
				}
			}
			ActionView.addFooter(this.view);

			LinearLayout catalogbuttonContainer = new LinearLayout(
					ActionView.getActivity(this.view));
			catalogbuttonContainer
					.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
			catalogbuttonContainer.setOrientation(LinearLayout.HORIZONTAL);
			catalogbuttonContainer.setGravity(Gravity.TOP | Gravity.RIGHT);
			if ((ActionView.getFormData(this.view).buttons != null)
					&& (ActionView.getFormData(this.view).buttons.size() > 0)) {
				for (int i = 0; i < ActionView.getFormData(this.view).buttons
						.size(); i++) {
					Button catalogbtn = new Button(ActionView
							.getActivity(this.view));
					catalogbtn.setBackgroundResource(R.drawable.action_button_bg);
					catalogbtn.setTextColor(this.view.getResources().getColor(
							R.color.action_button_text));
					catalogbtn
							.setText(ActionView.getFormData(this.view).buttons
									.get(i).title);
					// Text size 20 is in scaled pixels; the padding and margins below are raw
					// pixels.
					catalogbtn.setTextSize(20);
					catalogbtn.setPadding(60, 15, 60, 15);

					ActionItem item = ActionView.getFormData(this.view).buttons
							.get(i);
					// Each button's listener gets its own action item plus the form's whole field
					// list, so a click can read every field.
					ArrayList fieldList = ActionView.getFormData(this.view).fields;
					catalogbtn
							.setOnClickListener(new CatalogButtonClickListener(
									this, item, fieldList));
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					param.setMargins(0, 20, 8, 0);

					catalogbuttonContainer.addView(catalogbtn, param);

					// The row is removed and added again on each pass so it appears in the
					// container only once. Removing a view that is not yet a child leaves the
					// container unchanged, which covers the first pass.
					ActionView.getContainer(this.view).removeView(
							catalogbuttonContainer);

					ActionView.getContainer(this.view).addView(
							catalogbuttonContainer,
							new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			}

		} else
			ActionView.addFields(this.view, ActionView.getContainer(this.view),
					ActionView.getFormData(this.view));
		ActionView.getActivity(this.view).openAction(
				ActionView.getFormData(this.view).targetId, null);
		// Ready must be set before the replay, because ActivityResultHandler delivers results
		// directly only once the view is ready.
		ActionView.setReady(this.view, true);
		// A result that came early is delivered now with its stored codes and intent, and the
		// pending flag is then cleared so it is not delivered again.
		if (ActionView.hasPendingResult(this.view)) {
			this.view.onActivityResult(
					ActionView.getPendingRequestCode(this.view),
					ActionView.getPendingResultCode(this.view),
					ActionView.getPendingIntent(this.view));
			ActionView.setResultPending(this.view, false);
		}
	}
}
