/*
 * Inflates the goods detail layout, keeps references to its views and starts loading. The
 * constructor ends in setActivity, which shows a LoadingDialog and runs a CommodityHtmlLoader on a
 * new thread. Loaded text reaches setUI, which parses it into DetailData and posts a
 * CommodityDetailBinder to the UI thread. A failed status reaches showResult, which shows a dialog
 * of the status's actions. The state these helpers share (loaded page, loading flag, image paths,
 * gallery items and the actions behind the buttons) lives here behind static getters and setters.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityDetailRefresher;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityHtmlLoader;
import unnamed.DetailData;
import unnamed.HtmlPage;
import unnamed.ImageItem;
import unnamed.ItemDialogClickListener;
import unnamed.LoadingDialog;

/**
 * A goods' detail: its images, price, choices and the html description from the server.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * The loaded page, stored only through setResult; null until then.
	 */
	private HtmlPage result;
	/**
	 * Cleared by setUI and showResult, and set to true only through setLoading.
	 */
	private boolean loading;
	/**
	 * Built on the constructing thread, so setUI can run on the loader thread and still bind the
	 * views on the UI thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * One loader instance is kept, and every setActivity call starts it again on a fresh thread.
	 */
	private CommodityHtmlLoader retryTask;

	/**
	 * Starts as an empty array rather than null, so a reader before the first load sees no image
	 * paths.
	 */
	private String[] imagePaths = new String[0];
	/**
	 * Starts empty rather than null; setItems replaces the list object itself.
	 */
	private ArrayList<ImageItem> items = new ArrayList<ImageItem>();
	/**
	 * The actions behind the banner, secondary block, spec button and thumb row; null until their
	 * setters run.
	 */
	private ActionItem banner;
	private ActionItem secondaryAction;
	private ActionItem specAction;
	private ActionItem thumbAction;

	private ImageView thumbnailView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView priceView;
	private TextView oldPriceView;
	private TextView saleView;
	private TextView tagView;
	private TextView stockView;
	private View bannerButton;
	private TextView bannerLabel;
	private View secondaryLayout;
	private TextView secondaryTitleView;
	private TextView secondaryPriceView;
	private TextView secondaryDescView;
	private View specButton;
	private TextView specLabel;
	private View thumbLayout;
	private ImageView thumbView;
	private TextView thumbText;
	private ImageView thumbImage;
	private View galleryContainer;
	private Gallery galleryList;
	private ImageView shareButton;

	public CommodityDetailPageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.actionItem = actionItem;
		// Inflated with attachToRoot false and then added with match-parent params, so the layout
		// fills this view.
		View content = LayoutInflater.from(activity).inflate(R.layout.weshop_commodity_detail, this, false);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		thumbnailView = (ImageView) content.findViewById(R.id.ws_detail_thumbnail);
		titleView = (TextView) content.findViewById(R.id.ws_detail_title);
		subtitleView = (TextView) content.findViewById(R.id.ws_detail_subtitle);
		priceView = (TextView) content.findViewById(R.id.ws_detail_price);
		oldPriceView = (TextView) content.findViewById(R.id.ws_detail_old_price);
		saleView = (TextView) content.findViewById(R.id.ws_detail_sale);
		tagView = (TextView) content.findViewById(R.id.ws_detail_tag);
		stockView = (TextView) content.findViewById(R.id.ws_detail_stock);
		bannerButton = content.findViewById(R.id.ws_detail_banner_button);
		bannerLabel = (TextView) content.findViewById(R.id.ws_detail_banner_label);
		secondaryLayout = content.findViewById(R.id.ws_detail_secondary);
		secondaryTitleView = (TextView) content.findViewById(R.id.ws_detail_secondary_title);
		secondaryPriceView = (TextView) content.findViewById(R.id.ws_detail_secondary_price);
		secondaryDescView = (TextView) content.findViewById(R.id.ws_detail_secondary_desc);
		specButton = content.findViewById(R.id.ws_detail_spec_button);
		specLabel = (TextView) content.findViewById(R.id.ws_detail_spec_label);
		thumbLayout = content.findViewById(R.id.ws_detail_thumb_layout);
		thumbView = (ImageView) content.findViewById(R.id.ws_detail_thumb_view);
		thumbText = (TextView) content.findViewById(R.id.ws_detail_thumb_text);
		thumbImage = (ImageView) content.findViewById(R.id.ws_detail_thumb_image);
		galleryContainer = content.findViewById(R.id.ws_detail_gallery_container);
		galleryList = (Gallery) content.findViewById(R.id.ws_detail_gallery);
		shareButton = (ImageView) content.findViewById(R.id.ws_detail_share);
		// The description WebView goes into the activity's htmlView field rather than a field of
		// this view.
		activity.htmlView = (WebView) content.findViewById(R.id.ws_detail_html);

		progressDialog = LoadingDialog.create(activity);
		retryTask = new CommodityHtmlLoader(this);
		// Both activity callbacks now point at helpers bound to this view, replacing whatever an
		// earlier screen set.
		activity.refreshCallback = new CommodityDetailRefresher(this);
		activity.reloadCallback = new CommodityDetailUpdater(this);
		// Comes last, so the dialog is shown and the loader thread started only after every view
		// and helper above exists.
		setActivity(this, activity);
	}

	/** Takes the detail data of a loaded page and binds them on the UI thread. */
	public void setUI(BaseActivity activity, String text) throws JSONException {
		// Throws JSONException when text is not a JSON object, before loading changes or anything
		// is posted.
		DetailData detail = new DetailData(new JSONObject(text));
		loading = false;
		// May be called off the UI thread: only the flag is set here, and the binding of views is
		// posted.
		handler.post(new CommodityDetailBinder(this, detail, activity));
	}

	/** The dialog for a failed status: its actions, retry unless barred, and close. */
	public void showResult(BaseActivity activity, ActionInfo result) {
		loading = false;
		progressDialog.dismiss();
		// The same array is passed to the listener, so the chosen index maps back to its text.
		final CharSequence[] items = result.dialogItems(activity);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ItemDialogClickListener(this, result, activity, items)).show();
	}

	/** Shows the screen in the activity and loads the goods. */
	public static void setActivity(CommodityDetailPageView view, BaseActivity activity) {
		// Also called from the constructor. Calling it again shows the dialog once more and starts
		// another thread running the same task.
		view.activity = activity;
		view.progressDialog.show();
		new Thread(view.retryTask).start();
	}

	/**
	 * These static accessors let helper classes reach this view's private fields; they return the
	 * stored references, so changes made through them act on this view.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlPage getResult(CommodityDetailPageView view) {
		return view.result;
	}

	public static void setResult(CommodityDetailPageView view, HtmlPage result) {
		view.result = result;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static CommodityHtmlLoader getRetryTask(CommodityDetailPageView view) {
		return view.retryTask;
	}

	public static String[] getImagePaths(CommodityDetailPageView view) {
		return view.imagePaths;
	}

	public static void setImagePaths(CommodityDetailPageView view, String[] imagePaths) {
		view.imagePaths = imagePaths;
	}

	public static ArrayList<ImageItem> getItems(CommodityDetailPageView view) {
		return view.items;
	}

	/**
	 * Replaces the list object, so a reference taken earlier from getItems no longer sees what is
	 * stored after this call.
	 */
	public static void setItems(CommodityDetailPageView view, ArrayList<ImageItem> items) {
		view.items = items;
	}

	public static ActionItem getBanner(CommodityDetailPageView view) {
		return view.banner;
	}

	public static void setBanner(CommodityDetailPageView view, ActionItem banner) {
		view.banner = banner;
	}

	public static ActionItem getSecondaryAction(CommodityDetailPageView view) {
		return view.secondaryAction;
	}

	public static void setSecondaryAction(CommodityDetailPageView view, ActionItem secondaryAction) {
		view.secondaryAction = secondaryAction;
	}

	public static ActionItem getSpecAction(CommodityDetailPageView view) {
		return view.specAction;
	}

	public static void setSpecAction(CommodityDetailPageView view, ActionItem specAction) {
		view.specAction = specAction;
	}

	public static ActionItem getThumbAction(CommodityDetailPageView view) {
		return view.thumbAction;
	}

	public static void setThumbAction(CommodityDetailPageView view, ActionItem thumbAction) {
		view.thumbAction = thumbAction;
	}

	/**
	 * Each view getter returns the view found in the constructor, or null when the inflated layout
	 * has no view with that id.
	 */
	public static ImageView getThumbnailView(CommodityDetailPageView view) {
		return view.thumbnailView;
	}

	public static TextView getTitleView(CommodityDetailPageView view) {
		return view.titleView;
	}

	public static TextView getSubtitleView(CommodityDetailPageView view) {
		return view.subtitleView;
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}

	public static TextView getOldPriceView(CommodityDetailPageView view) {
		return view.oldPriceView;
	}

	public static TextView getSaleView(CommodityDetailPageView view) {
		return view.saleView;
	}

	public static TextView getTagView(CommodityDetailPageView view) {
		return view.tagView;
	}

	public static TextView getStockView(CommodityDetailPageView view) {
		return view.stockView;
	}

	public static View getBannerButton(CommodityDetailPageView view) {
		return view.bannerButton;
	}

	public static TextView getBannerLabel(CommodityDetailPageView view) {
		return view.bannerLabel;
	}

	public static View getSecondaryLayout(CommodityDetailPageView view) {
		return view.secondaryLayout;
	}

	public static TextView getSecondaryTitleView(CommodityDetailPageView view) {
		return view.secondaryTitleView;
	}

	public static TextView getSecondaryPriceView(CommodityDetailPageView view) {
		return view.secondaryPriceView;
	}

	public static TextView getSecondaryDescView(CommodityDetailPageView view) {
		return view.secondaryDescView;
	}

	public static View getSpecButton(CommodityDetailPageView view) {
		return view.specButton;
	}

	public static TextView getSpecLabel(CommodityDetailPageView view) {
		return view.specLabel;
	}

	public static View getThumbLayout(CommodityDetailPageView view) {
		return view.thumbLayout;
	}

	public static ImageView getThumbView(CommodityDetailPageView view) {
		return view.thumbView;
	}

	public static TextView getThumbText(CommodityDetailPageView view) {
		return view.thumbText;
	}

	public static ImageView getThumbImage(CommodityDetailPageView view) {
		return view.thumbImage;
	}

	public static View getGalleryContainer(CommodityDetailPageView view) {
		return view.galleryContainer;
	}

	public static Gallery getGalleryList(CommodityDetailPageView view) {
		return view.galleryList;
	}

	public static ImageView getShareButton(CommodityDetailPageView view) {
		return view.shareButton;
	}
}
