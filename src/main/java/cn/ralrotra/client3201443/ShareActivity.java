/*
 * Fetches share targets on a worker thread, using the item, title and image URL from the intent,
 * then posts the result back through a Handler made with the activity. show either reports a
 * failed status or fills targets and a title list in matching order; a tapped row opens its
 * target's url with ACTION_VIEW. Any exception from the fetch becomes a load-failed message
 * instead.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.Document;

/**
 * Lists where the item can be shared; the chosen target opens its share page with the item.
 */
public class ShareActivity extends Activity {
	private final ArrayList<ActionItem> targets = new ArrayList<ActionItem>();
	private ListView list;
	/**
	 * Created with the activity, so its posts run on the thread the activity was built on rather
	 * than on the fetch thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.share);
		list = new ListView(this);
		setContentView(list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions equal indexes in targets because the list has no header and the
				// titles were added in the same order.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targets.get(position).url)));
			}
		});
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		final String title = getIntent().getStringExtra("Title");
		final String image = getIntent().getStringExtra("ImageURL");
		new Thread(new Runnable() {
			public void run() {
				try {
					final Document answer = ApiClient.loadShareTargets(ShareActivity.this, item, title, image);
					handler.post(new Runnable() {
						public void run() {
							show(answer);
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
							ActionLauncher.showMessage(ShareActivity.this, getString(R.string.str_toast_load_failed), null);
						}
					});
				}
			}
		}).start();
	}

	private void show(Document answer) {
		ActionInfo status = new ActionInfo(answer.getElement("StatusInfo"));
		if (!status.success) {
			ActionLauncher.showMessage(this, status.message, status);
			return;
		}
		// A missing Targets array gives null, the loop is skipped and the list stays empty.
		JSONArray found = answer.root.optJSONArray("Targets");
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; found != null && i < found.length(); i++) {
			targets.add(new ActionItem(found.optJSONObject(i)));
			titles.add(targets.get(i).title);
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
