/*
 * Shows one level of a city picker as a full-size list. init stores the activity, the level and
 * the chain of cities chosen so far, makes a loading dialog and titles the screen. It then gives
 * the activity a result listener and the list a CityListAdapter, both bound to this view. The
 * static getters are how that adapter and listener read the view's state, so init must run before
 * either is used.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the city choice: the links back to the levels above (as many as the level), then
 * the cities. The chosen chain goes back as "preCity" with result 10000.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList preCity;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, CityListResult cities, int level, ArrayList preCity) {
		this.activity = activity;
		this.level = level;
		// A null chain becomes an empty list, so getPreCity never returns null.
		this.preCity = preCity == null ? new ArrayList() : preCity;
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.weshop_select_city_title));
		// Replaces any listener the activity already held.
		activity.activityResultListener = new SelectCityResultListener(this);
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, cities.cityList));
		addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}

	public static ArrayList getPreCity(WeShopSelectCityView view) {
		return view.preCity;
	}
}
