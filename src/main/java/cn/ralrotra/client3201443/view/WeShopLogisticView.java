/*
 * Shows a parcel's tracking records in a scrolling column below a tip line. LogisticAdapter starts
 * on an empty list, and the view rebuilds every row whenever the adapter reports a change.
 * LogisticLoader is installed as the activity's reload callback and starts the first load at once.
 * The handler, date format, tip view and the year, month and day of the last label are exposed
 * through static accessors to the code that fills and labels the records.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener;
import unnamed.LogisticAdapter;
import unnamed.LogisticLoader;

/**
 * A parcel's route: how long it has been on its way, then its records newest first, each new
 * date labelled (today and yesterday by name).
 */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem action;
	private final Handler handler = new Handler();
	/**
	 * Uses a 24-hour clock (HH) with seconds.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final TextView tipView;
	private final LogisticAdapter adapter;
	/** The date of the record last labelled, as Date gives it (year since 1900, month from 0). */
	private int year;
	private int month;
	private int day;

	public WeShopLogisticView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setOrientation(VERTICAL);
		tipView = new TextView(activity);
		addView(tipView);
		ScrollView scroll = new ScrollView(activity);
		final LinearLayout rows = new LinearLayout(activity);
		rows.setOrientation(VERTICAL);
		scroll.addView(rows);
		addView(scroll);
		adapter = new LogisticAdapter(this, activity, new ArrayList<Object>());
		// The rows sit in a plain LinearLayout inside the ScrollView. Each change removes every
		// row and rebuilds all of them with getView(i, null, rows), without recycling, so the work
		// grows with the number of records.
		adapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				rows.removeAllViews();
				for (int i = 0; i < adapter.getCount(); i++) {
					rows.addView(adapter.getView(i, null, rows));
				}
			}
		});
		LogisticLoader loader = new LogisticLoader(this);
		// The title bar's reload reruns the same loader.
		activity.reloadCallback = loader;
		loader.onReload();
	}

	public static void showDialog(WeShopLogisticView view, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, new DismissDialogListener(view)).show();
	}

	public static Context getContext(WeShopLogisticView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopLogisticView view) {
		return view.action;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getTipView(WeShopLogisticView view) {
		return view.tipView;
	}

	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}
}
