/*
 * Copies each form field's current input into a Bundle under the field's name. An EditText gives
 * its text as a string and a Spinner gives the index of its chosen row as an int.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3201443.view.ActionView;

import java.util.ArrayList;

public final class ActionBundleFiller implements BundleFiller {
	private ActionView view;

	public ActionBundleFiller(ActionView actionView) {
		this.view = actionView;
	}

	public final void fillBundle(Bundle bundle) {
		ArrayList<FieldView> fieldViews = ActionView
				.getFieldViews(this.view);
		// A field backed by any other kind of view is skipped and puts no key in the bundle.
		for (FieldView fieldView : fieldViews) {
			 if ((fieldView.view instanceof EditText)) {
		        bundle.putString(fieldView.field.name, ((EditText)fieldView.view).getText().toString());
		      } else if ((fieldView.view instanceof Spinner)) {
		        bundle.putInt(fieldView.field.name, ((Spinner)fieldView.view).getSelectedItemPosition());
		      }
		}
	}
}
