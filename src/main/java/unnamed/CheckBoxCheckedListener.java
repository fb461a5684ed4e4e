package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3201443.view.ActionView;

public final class CheckBoxCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private ActionField field;

	public CheckBoxCheckedListener(ActionView view, ActionField field) {
		this.view = view;
		this.field = field;
	}

	/**
	 * Keeps a comma-terminated value list per field name, e.g. "a,b,"; unchecking b removes "b,"
	 * from it.
	 */
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		FieldOption option = (FieldOption) compoundButton.getTag();
		if (isChecked) {
			// The value goes to the pair named for this field; a new pair is added only when the
			// list holds none for it.
			if ((ActionView.getSelectedItems(this.view) != null)
					&& (ActionView.getSelectedItems(this.view).size() > 0)) {
				for (int i = 0; i < ActionView.getSelectedItems(this.view)
						.size(); i++) {
					if (ActionView.getSelectedItems(this.view).get(
							i).first.equals(field.name)) {
						// A whole value between commas counts as present, not one contained in
						// another.
						if (("," + ActionView.getSelectedItems(this.view)
								.get(i).second).contains("," + option.value + ","))
							return;
						ActionView.getSelectedItems(this.view).get(
								i).second += option.value + ",";
						return;
					}
				}
			}
			ActionView.getSelectedItems(this.view).add(
					new NamePair(this.view, field.name, option.value + ","));
		} else
			for (int i = 0; i < ActionView.getSelectedItems(this.view).size(); i++) {
				if ((!ActionView.getSelectedItems(this.view).get(i).first
						.equals(field.name))
						|| (ActionView.getSelectedItems(this.view)
								.get(i).second.indexOf(option.value) < 0))
					continue;
				NamePair pair = ActionView.getSelectedItems(this.view).get(i);
				pair.second = ("," + pair.second).replace("," + option.value + ",", ",").substring(1);
			}
	}
}
