/*
 * Shows a goods' comments in a paged list, with an own-comments toggle and a box to post one; for
 * COMMENT_APPROVAL actions the toggle and box are hidden. Loading, posting, retry and reload run
 * in helper tasks, started on new threads or posted to uiHandler. These tasks share this view's
 * page, page count, loading flag, list, adapter and reply target through the static accessors.
 * reload and the scroll listener drive paging, with page 1 marking a replacing load.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.PagedListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListReloadTask;
import unnamed.CommentListResultListener;
import unnamed.CommentListRetryTask;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentPageLoader;
import unnamed.CommentSubmitTask;
import unnamed.CommentItemsAppender;
import unnamed.CommentMessageDismissListener;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;

/**
 * The comments of a goods, page by page, with the box to post one; for type 222 the approval
 * list, where a comment is approved or removed.
 */
public class WeShopCommentListView extends LinearLayout {
	/**
	 * Limit on the trimmed comment text, checked by send.
	 */
	private static final int MAX_LENGTH = 140;

	private BaseActivity activity;
	private ActionItem action;
	private PagedListView listView;
	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentListAdapter commentAdapter;
	private CommentPage commentPage;
	private AdapterConfig adapterConfig = new AdapterConfig();
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	/**
	 * Read and set by helpers; the toggle image starts as ws_comment_all.
	 */
	private boolean selfOnly;
	private Handler uiHandler = new Handler();
	private LoadingDialog progressDialog;
	private EditText inputBox;
	private ImageView selfToggle;
	/**
	 * Reply state set by helpers: the prefix text plus the user and comment ids replied to, null
	 * and zero until set.
	 */
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(final BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		// An action without a url uses its params as the url. This changes the ActionItem passed
		// in, so the caller sees the change.
		if (action.url.equals("")) {
			action.url = action.params;
		}
		setOrientation(VERTICAL);
		progressDialog = LoadingDialog.create(activity);

		selfToggle = new ImageView(activity);
		selfToggle.setImageResource(R.drawable.ws_comment_all);
		selfToggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is shown here, and CommentLoadTask runs on a new thread with this
				// view.
				progressDialog.show();
				new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
			}
		});
		addView(selfToggle);

		listView = new PagedListView(activity);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		TextView stateView = new TextView(activity);
		stateView.setText(R.string.ws_comment_empty);
		stateView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				uiHandler.post(new CommentListRetryTask(WeShopCommentListView.this));
			}
		});
		addView(stateView);
		// stateView shows only while the adapter is empty, and a tap on it posts a retry task to
		// uiHandler.
		listView.setEmptyView(stateView);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads the next page once the last row is visible. Example: first 5, visible 5
				// and total 10 give 10 >= 10, so page goes to 2 and a loader starts. A total of 0
				// never triggers, and the flag set first keeps further scroll events from starting
				// another load until setLoading clears it.
				if (total > 0 && first + visible >= total && !listView.isLastPage && !loading) {
					loading = true;
					page++;
					new Thread(new CommentPageLoader(WeShopCommentListView.this)).start();
				}
			}
		});

		LinearLayout inputRow = new LinearLayout(activity);
		inputBox = new EditText(activity);
		inputBox.setBackgroundResource(R.drawable.ws_input_normal);
		inputBox.setTextColor(0xff333333);
		inputRow.addView(inputBox, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setText(R.string.ws_comment_send);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send();
			}
		});
		inputRow.addView(send);
		addView(inputRow);
		// Approval actions hide the toggle and the input row; the list itself stays.
		if (action.type == unnamed.ActionLauncher.COMMENT_APPROVAL) {
			selfToggle.setVisibility(GONE);
			inputRow.setVisibility(GONE);
		}

		commentAdapter = new CommentListAdapter(this, activity, adapterConfig, comments);
		listView.setAdapter(commentAdapter);
		// Both callbacks replace what the activity held, so the view built last answers results
		// and reloads.
		activity.activityResultListener = new CommentListResultListener(this);
		activity.reloadCallback = new PageReloadCallback() {
			public void onReload() {
				new CommentListReloadTask(WeShopCommentListView.this).run();
			}
		};
		// Called last, once the adapter and callbacks are set.
		reload(this);
	}

	/** Posts the comment in the box; an empty or over-long one is refused. */
	private void send() {
		String text = inputBox.getText().toString().trim();
		// Checked on the trimmed text: 0 or 141 characters is refused, while 1 to 140 starts the
		// submit task.
		if (text.length() == 0 || text.length() > MAX_LENGTH) {
			Toast.makeText(activity, text.length() == 0 ? R.string.ws_comment_empty_text : R.string.ws_comment_too_long,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The task is given this view, not the checked text.
		new Thread(new CommentSubmitTask(this)).start();
	}

	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, new CommentMessageDismissListener(view)).show();
	}

	/** Shows the page stored on the view; called off the UI thread, so the update is posted. */
	public static void refreshList(WeShopCommentListView view) {
		// Posting keeps list changes on uiHandler's thread, the one that built the view.
		view.uiHandler.post(new CommentItemsAppender(view));
	}

	/** The approval list after a change elsewhere: its first page again. */
	public static void reloadApprovals(WeShopCommentListView view) {
		// Runs a CommentFirstPageLoader on a new thread; unlike reload, it leaves page unchanged.
		new Thread(new unnamed.CommentFirstPageLoader(view)).start();
	}

	/** Loads the list again from its first page. */
	public static void reload(WeShopCommentListView view) {
		// page is reset before the thread starts, so isRefreshing returns true for this load
		// unless page changes meanwhile.
		view.page = 1;
		new Thread(new CommentPageLoader(view)).start();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopCommentListView view) {
		return view.action;
	}

	/** The comments' parameters as the action gives them, without the own-comments flag. */
	public static String getParams(WeShopCommentListView view) {
		return view.action.params;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static PagedListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static ImageView getSelfToggle(WeShopCommentListView view) {
		return view.selfToggle;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.uiHandler;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static EditText getInputBox(WeShopCommentListView view) {
		return view.inputBox;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long userId) {
		view.replyUserId = userId;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long commentId) {
		view.replyCommentId = commentId;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		// Looked up from the activity on each call, not cached.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static AdapterConfig getAdapterConfig(WeShopCommentListView view) {
		return view.adapterConfig;
	}

	/** The first page replaces the list; later pages add to it. */
	public static boolean isRefreshing(WeShopCommentListView view) {
		// Example: after reload page is 1, so true; after one scroll-triggered load page is 2, so
		// false.
		return view.page <= 1;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}
}
