/*
 * Adds nothing to SimpleAdapter: in each row, the map value under from[i] is bound to the view
 * with id to[i] in the given layout.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of plain texts, each key's text into the view of the same place.
 */
public final class SimpleListAdapter extends SimpleAdapter {
	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
	}
}
