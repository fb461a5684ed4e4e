/*
 * Holds a field, its input view, and a list of options that starts as a copy of the field's
 * options.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A field and the view that takes its value; a select's options are replaced when its catalog
 * loads.
 */
public class FieldView {
	public ActionField field;
	public View view;
	public ArrayList<FieldOption> options;

	public FieldView(ActionField field, View view) {
		this.field = field;
		this.view = view;
		// Because this is a copy, replacing or changing the list leaves field.options untouched;
		// field.options must not be null.
		this.options = new ArrayList<FieldOption>(field.options);
	}
}
