/*
 * Builds a shop's page as one scrolling column of rows inside a MyScrollViewTo. The constructor
 * starts load, which fetches the ShopPage on a worker thread and hands the answer back through
 * uiHandler to show. show fills the column in a fixed order: text rows, the link icon, the comment
 * list and the input row. When showMedia runs, it inserts a gallery at index 0, above everything
 * show added. detail, listView, listAdapter and inputBox stay null until show has run, and the
 * listeners that show creates reach them through the static accessors.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.MyScrollViewTo;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ConnectedShopLinkAltClickListener;
import unnamed.ConnectedShopLinkClickListener;
import unnamed.FirstShopItemClickListener;
import unnamed.ImageLoadRunnable;
import unnamed.OpenPicturesClickListener;
import unnamed.SecondShopItemClickListener;
import unnamed.ShopAdapter;
import unnamed.ShopCommentSendListener;
import unnamed.ShopIdActionClickListener;
import unnamed.ShopManagerClickListener;
import unnamed.ShopOwnerClickListener;
import unnamed.ShopPage;
import unnamed.ThirdShopItemClickListener;
import unnamed.TouchableToggleListener;

/**
 * A shop's page: the shop, its media, the people behind it, the goods it features, its pictures,
 * the shop it is connected with, and its latest comments with a box to add one.
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Set only by show, so it stays null when the load fails or the server reports failure.
	 */
	private ShopPage detail;
	/**
	 * Created with the constructing thread's Looper, so everything posted to it runs on that
	 * thread.
	 */
	private Handler uiHandler = new Handler();
	private MyScrollViewTo scrollView;
	private LinearLayout content;
	private Gallery gallery;
	private ListView listView;
	/**
	 * Stays null when the shop has no comment history, because show then hides the list without an
	 * adapter.
	 */
	private BaseAdapter listAdapter;
	private EditText inputBox;

	public WeShopDetailPageView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		scrollView = new MyScrollViewTo(activity);
		scrollView.setTouchListener(new TouchableToggleListener(this));
		content = new LinearLayout(activity);
		content.setOrientation(VERTICAL);
		scrollView.addView(content);
		addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The request starts at construction, and its result always arrives through uiHandler
		// rather than on the calling thread.
		load();
	}

	private void load() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The network call runs on the worker thread so the UI thread never waits on
					// it.
					final ShopPage page = ApiClient.loadShopPage(activity, action.params);
					// show and showMessage touch views, so they run on uiHandler's thread and not
					// on the worker.
					uiHandler.post(new Runnable() {
						public void run() {
							// A failed status shows the server's message and leaves the page
							// empty.
							if (page.status.success) {
								show(page);
							} else {
								showMessage(WeShopDetailPageView.this, activity, page.status.message);
							}
						}
					});
				} catch (Exception e) {
					uiHandler.post(new Runnable() {
						public void run() {
							showMessage(WeShopDetailPageView.this, activity, activity.getString(R.string.str_toast_load_failed));
						}
					});
				}
			}
		}).start();
	}

	private void show(ShopPage page) {
		detail = page;
		activity.titleView.setText(page.shop.name);
		addText(page.shop.name, null);
		addText(page.shop.info, null);
		// Only a non-empty media url starts ImageLoadRunnable on its own thread. With an empty url
		// no gallery is added.
		if (!page.shop.media.url.equals("")) {
			new Thread(new ImageLoadRunnable(this)).start();
		}
		// A uid of zero or below hides the owner row. The same rule applies to the manager row
		// below.
		if (page.shop.hpUid > 0) {
			addText(activity.getString(R.string.ws_shop_owner), new ShopOwnerClickListener(this));
		}
		if (page.shop.linkedHpUid > 0) {
			addText(activity.getString(R.string.ws_shop_manager), new ShopManagerClickListener(this));
		}
		// Listeners are paired with shop items by index, so at most three items get rows. For
		// example, five items give three rows, and a single item gets one row handled by
		// FirstShopItemClickListener.
		View.OnClickListener[] itemListeners = { new FirstShopItemClickListener(this),
				new SecondShopItemClickListener(this), new ThirdShopItemClickListener(this) };
		for (int i = 0; i < page.shopItems.size() && i < itemListeners.length; i++) {
			addText(page.shopItems.get(i).title, itemListeners[i]);
		}
		addText(activity.getString(R.string.ws_shop_all_goods), new ShopIdActionClickListener(this));
		if (page.pictures.size() > 0) {
			addText(activity.getString(R.string.ws_shop_pictures), new OpenPicturesClickListener(this));
		}
		// The connected shop gets two click targets: its title row and an icon, each with its own
		// listener.
		if (page.shop.linkAction != null) {
			addText(page.shop.linkAction.title, new ConnectedShopLinkClickListener(this));
			ImageView linkIcon = new ImageView(activity);
			linkIcon.setImageResource(R.drawable.ws_shop_link);
			linkIcon.setOnClickListener(new ConnectedShopLinkAltClickListener(this));
			content.addView(linkIcon);
		}
		listView = new ListView(activity);
		listView.setFocusable(false);
		// The list gets a fixed height of three eighths of the screen width, so a 720 px wide
		// screen gives 270 px.
		content.addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3 * activity.screenWidth / 8));
		// An empty history hides the list, and listAdapter stays null.
		if (page.history.items.size() > 0) {
			listAdapter = new ShopAdapter(this, page.history.items);
			listView.setAdapter(listAdapter);
		} else {
			listView.setVisibility(GONE);
		}
		LinearLayout inputRow = new LinearLayout(activity);
		inputBox = new EditText(activity);
		inputBox.setBackgroundResource(R.drawable.ws_input_normal);
		inputBox.setTextColor(0xff333333);
		// Width 0 with weight 1 lets the input take all the width that the send button leaves.
		inputRow.addView(inputBox, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setText(R.string.ws_comment_send);
		send.setOnClickListener(new ShopCommentSendListener(this));
		inputRow.addView(send);
		content.addView(inputRow);
	}

	/**
	 * Rows are appended in call order. A non-null listener makes the row link-coloured and
	 * clickable, while null gives plain text.
	 */
	private void addText(String text, View.OnClickListener listener) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setPadding(8, 8, 8, 8);
		if (listener != null) {
			view.setTextColor(0xff2255cc);
			view.setOnClickListener(listener);
		}
		content.addView(view);
	}

	/** Shows the shop's media images in a gallery at the top of the page. */
	public static void showMedia(WeShopDetailPageView view, JSONArray images) {
		// Returns before creating a gallery, so hasGallery stays false for a null or empty array.
		if (images == null || images.length() == 0) {
			return;
		}
		final String[] paths = new String[images.length()];
		for (int i = 0; i < paths.length; i++) {
			// optString turns each entry into a string path.
			paths[i] = images.optString(i);
		}
		final BaseActivity activity = view.activity;
		// The thumbnail side is a third of the screen width, so 1080 px gives 360 px. It is also
		// the gallery's height.
		final int size = activity.screenWidth / 3;
		view.gallery = new Gallery(activity);
		view.gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return paths.length;
			}

			public Object getItem(int position) {
				return paths[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled convertView is reused, and only its layout and image are reset.
				ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
				image.setLayoutParams(new Gallery.LayoutParams(size, size));
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, paths[position], size), image,
						size, size, null, 0);
				return image;
			}
		});
		// Index 0 puts the gallery above the name row, even though it arrives after show has built
		// the rest.
		view.content.addView(view.gallery, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
	}

	/** Tab 0 is the top of the page, where the shop is shown. */
	public void setTab(int tab) {
		// Any tab other than 0 is ignored.
		if (tab == 0) {
			scrollView.scrollToTop();
		}
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// The OK button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, null).show();
	}

	/**
	 * These static accessors give the listener classes that receive this view access to its
	 * private state.
	 */
	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ShopPage getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static Gallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean hasGallery(WeShopDetailPageView view) {
		return view.gallery != null;
	}

	public static EditText getInputBox(WeShopDetailPageView view) {
		return view.inputBox;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ListView getListView(WeShopDetailPageView view) {
		return view.listView;
	}

	public static BaseAdapter getListAdapter(WeShopDetailPageView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopDetailPageView view, BaseAdapter adapter) {
		view.listAdapter = adapter;
	}
}
