/*
 * Builds the coupon screen in code: three buttons draw a coupon by key, show the user's own
 * coupons or show the offered ones, above a list with a caption header and an empty-state text.
 * Loading runs on worker threads: CouponLoadTask fetches the offered coupons and
 * CouponPageLoadTask fetches the user's own page by page. The list is redrawn by a
 * CouponListRefresher posted on couponHandler. couponList, currentPage, pageCount, pageResponse
 * and filteredCoupons are shared with those tasks through the static accessors at the end.
 * Own-coupon mode pages on scroll, guarded by listView.reachedEnd; offered mode loads once and its
 * rows take no clicks.
 */
package cn.ralrotra.client3201443;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.CouponDrawCancelListener;
import unnamed.CouponDrawClickListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListRefresher;
import unnamed.CouponListResponse;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;

/**
 * The user's coupons, page by page, or those offered to the user to accept or reject; a coupon is
 * drawn by its key.
 */
public class MyCouponActivity extends BaseActivity {
	/** The coupon list; the end is reached when the last page is loaded. */
	public static class CouponListView extends ListView {
		/**
		 * Set true when a page request starts, so the many onScroll calls at the bottom start only
		 * one request; while it stays true, no further page is asked for.
		 */
		public boolean reachedEnd;

		public CouponListView(Context context) {
			super(context);
		}
	}

	/**
	 * Built with this activity; refresh and the static getHandler hand it out, so list refreshes
	 * are posted through it.
	 */
	private CouponHandler couponHandler = new CouponHandler(this);
	private LoadingDialog progressDialog;
	private CouponListView listView;
	private TextView emptyView;
	private TextView captionView;
	private CouponItemClickListener itemClickListener = new CouponItemClickListener(this);
	private CouponListAdapter adapter;
	/**
	 * Starts empty; setCouponList may swap in another list, and a page-1 refresh builds a new
	 * adapter over whichever list is current.
	 */
	private ArrayList<CouponItem> couponList = new ArrayList<CouponItem>();
	private ArrayList<CouponItem> filteredCoupons;
	private CouponListResponse pageResponse;
	/**
	 * One-based: the first page is 1, and loadCoupons resets it there in own-coupon mode.
	 */
	private int currentPage = 1;
	private int pageCount;
	/** Shows the coupons offered to the user (ft=-2) instead of the user's own. */
	private boolean offered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText(R.string.coupon_title);
		progressDialog = LoadingDialog.create(this);
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(button(R.string.coupon_draw, new View.OnClickListener() {
			public void onClick(View v) {
				showDrawDialog();
			}
		}));
		buttons.addView(button(R.string.coupon_mine, new View.OnClickListener() {
			public void onClick(View v) {
				show(false);
			}
		}));
		buttons.addView(button(R.string.coupon_offered, new View.OnClickListener() {
			public void onClick(View v) {
				show(true);
			}
		}));
		screen.addView(buttons);
		listView = new CouponListView(this);
		captionView = new TextView(this);
		captionView.setPadding(16, 8, 16, 8);
		// Added as a header that cannot be selected, so the list's total always counts it: with no
		// coupons, total is 1.
		listView.addHeaderView(captionView, null, false);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Pages only in own-coupon mode, and total > 1 skips the case where only the
				// caption header is there. Example: first 10, visible 6 and total 16 means the
				// last row is on screen, so page currentPage+1 is requested.
				if (!offered && !listView.reachedEnd && total > 1 && first + visible >= total) {
					// Set before the thread starts, so later onScroll calls in the same fling
					// don't request the same page again.
					listView.reachedEnd = true;
					currentPage++;
					new Thread(new CouponPageLoadTask(MyCouponActivity.this)).start();
				}
			}
		});
		// Height 0 with weight 1 lets the list fill the space left by the button row and the empty
		// view.
		screen.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		emptyView = new TextView(this);
		emptyView.setText(R.string.coupon_empty);
		emptyView.setPadding(16, 32, 16, 32);
		emptyView.setVisibility(View.GONE);
		screen.addView(emptyView);
		contentLayout.addView(screen, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The first drawing of the list goes through the same refresher that later loads use.
		couponHandler.post(new CouponListRefresher(this));
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/**
	 * The mode flag must be set before loadCoupons, which reads it to choose the caption, the
	 * click listener and the task.
	 */
	private void show(boolean offered) {
		this.offered = offered;
		loadCoupons(this);
	}

	private void showDrawDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_draw);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		EditText key = new EditText(this);
		key.setHint(R.string.coupon_key);
		layout.addView(key);
		// The OK listener gets both the key field and the dialog, so reading the typed key and
		// closing the dialog are handled there.
		layout.addView(button(R.string.alert_dialog_ok, new CouponDrawClickListener(this, key, dialog)));
		layout.addView(button(R.string.alert_dialog_cancel, new CouponDrawCancelListener(this, dialog)));
		dialog.setContentView(layout);
		dialog.show();
	}

	/** Loads the first page of the user's coupons, or the offered ones. */
	public static void loadCoupons(MyCouponActivity activity) {
		// The caption and row clicks follow the mode: offered rows get no item listener.
		activity.captionView.setText(activity.offered ? R.string.coupon_offered : R.string.coupon_mine);
		activity.listView.setOnItemClickListener(activity.offered ? null : activity.itemClickListener);
		if (activity.offered) {
			// Offered coupons come in one request with no paging.
			new Thread(new CouponLoadTask(activity)).start();
		} else {
			activity.currentPage = 1;
			// Held true while page 1 loads, so the scroll listener can't add a page request
			// meanwhile.
			activity.listView.reachedEnd = true;
			new Thread(new CouponPageLoadTask(activity)).start();
		}
	}

	public static void refresh(MyCouponActivity activity) {
		activity.couponHandler.post(new CouponListRefresher(activity));
	}

	/**
	 * Shows the list and hides the empty text. Beyond page 1, with the adapter already attached,
	 * the list grew in place and a notify is enough. Otherwise a new adapter is built over the
	 * current couponList, so a replaced list is picked up. Example: currentPage 3 notifies;
	 * currentPage 1 sets a fresh adapter.
	 */
	public static void refreshCouponList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		if (activity.currentPage > 1 && activity.adapter != null && activity.listView.getAdapter() != null) {
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.adapter = new CouponListAdapter(activity, activity, activity.couponList);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// The progress dialog is shown on the calling thread before the draw request starts on a
		// worker thread.
		activity.progressDialog.show();
		new Thread(new CouponDrawTask(activity, key)).start();
	}

	/** Says which coupon was drawn; closing the dialog lists the coupons again. */
	public static void showDrawnCoupon(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_drawn);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		// The dialog text is the coupon's discount and condition joined by a space.
		text.setText(coupon.discount + " " + coupon.condition);
		layout.addView(text);
		layout.addView(activity.button(R.string.alert_dialog_ok, new DialogDismissListener(activity, dialog)));
		dialog.setContentView(layout);
		dialog.show();
	}

	/**
	 * The static accessors from here down let code outside this class read and write the
	 * activity's private fields directly.
	 */
	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.couponHandler;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static CouponListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static TextView getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList<CouponItem> getCouponList(MyCouponActivity activity) {
		return activity.couponList;
	}

	public static void setCouponList(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		activity.couponList = coupons;
	}

	public static ArrayList<CouponItem> getFilteredCoupons(MyCouponActivity activity) {
		return activity.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		activity.filteredCoupons = coupons;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
