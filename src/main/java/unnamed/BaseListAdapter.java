/*
 * Maps an AdapterView's calls onto a shared List: the count and items come from that list, and
 * each row is built by the subclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;

/**
 * The base of the list adapters: each row comes from createItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity baseActivity;
	protected AdapterConfig config;
	protected List list;

	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List list) {
		this.baseActivity = activity;
		this.config = config;
		this.list = list;
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * Row ids are just positions, so an id changes when earlier items are added or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every row request, whether new or recycled, goes through createItemView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}
}
