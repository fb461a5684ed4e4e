/*
 * Shows one conversation's messages with the oldest at the top, loading pages on a worker thread
 * through loadTask. init must run first: it builds the list and the MySendMessage input, marks
 * loading and starts loadTask for page 1. Each later page is prepended, so messages always run
 * from the oldest page fetched to the newest. lastTime holds the newest time from the first page.
 * Sending is delegated to MessageSender, and the static accessors expose state, including loadTask
 * itself, to the listener classes.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.MySendMessage;
import unnamed.ApiClient;
import unnamed.HistoryBackListener;
import unnamed.HistoryClickListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageItem;
import unnamed.MessagePage;
import unnamed.MessageSender;
import unnamed.RequestParams;

/**
 * A conversation: its history, older pages loading when the top is reached, and the input that
 * sends a message.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.Sender {
	/**
	 * Null until the first page is shown.
	 */
	public MessageAdapter adapter;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The time of the newest message on the first page; setLastTime can move it forward.
	 */
	private String lastTime;
	private ListView listView;
	private MySendMessage input;
	private RequestParams requestParams;
	private List messages = new ArrayList();
	private MessageSender messageSender = new MessageSender(this);
	private int page;
	/**
	 * Starts at 1, so a single page is assumed until the server answers.
	 */
	private int totalPages = 1;
	private boolean loading;

	private Runnable loadTask = new Runnable() {
		public void run() {
			try {
				// Asks for the page after the last one shown. Page 0 requests 1, and after page 1
				// it requests 2.
				final MessagePage result = ApiClient.getMessages(activity, requestParams.query, page + 1);
				handler.post(new Runnable() {
					public void run() {
						if (result.status.success) {
							showPage(result);
						} else {
							showDialog(WeShopMessageHistroyListView.this, activity, result.status.message);
						}
						// loading is cleared only after the page is applied, so the same page is
						// not requested twice.
						loading = false;
					}
				});
			} catch (Exception e) {
				// On an exception, loading is cleared and no message is shown.
				e.printStackTrace();
				loading = false;
			}
		}
	};

	/**
	 * Builds nothing; init creates the list and input.
	 */
	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	/** Shows the conversation the query names, e.g. "ToUid=2". */
	public void init(BaseActivity activity, String query) {
		this.activity = activity;
		this.requestParams = new RequestParams(query);
		setOrientation(VERTICAL);
		setOnClickListener(new HistoryClickListener(this));
		listView = new ListView(activity);
		// Loading is marked before the scroll listener is attached, so no scroll callback starts a
		// second load while the first page is pending.
		markLoading(this);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		// Height 0 with weight 1 gives the list all the height left above the input.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		input = new MySendMessage(activity);
		input.setSender(this);
		addView(input);
		activity.backKeyListener = new HistoryBackListener(this);
		new Thread(loadTask).start();
	}

	/** Sends what was typed; an empty message is refused. */
	public void send() {
		// trim makes a whitespace-only message count as empty.
		if (input.getText().trim().equals("")) {
			Toast.makeText(activity, R.string.weshop_msg_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		messageSender.send();
	}

	private void showPage(MessagePage result) {
		// first is read before page is overwritten by the result.
		boolean first = page == 0;
		page = result.page;
		totalPages = result.totalPages;
		// An older page goes in front of the messages already shown.
		messages.addAll(0, result.messages);
		if (first && messages.size() > 0) {
			// The last element is the newest message of the first page.
			lastTime = ((MessageItem) messages.get(messages.size() - 1)).time;
		}
		if (adapter == null) {
			adapter = new MessageAdapter(this, activity, messages);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// The first page scrolls to the bottom. A later page keeps the former top message in view:
		// if 20 messages were inserted, that message is now at position 20.
		listView.setSelection(first ? messages.size() - 1 : result.messages.size());
	}

	public static void showDialog(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, null).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static MySendMessage getInput(WeShopMessageHistroyListView v) {
		return v.input;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static List getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static int getPage(WeShopMessageHistroyListView v) {
		return v.page;
	}

	public static int getTotalPages(WeShopMessageHistroyListView v) {
		return v.totalPages;
	}

	public static RequestParams getRequestParams(WeShopMessageHistroyListView v) {
		return v.requestParams;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void markLoading(WeShopMessageHistroyListView v) {
		v.loading = true;
	}
}
