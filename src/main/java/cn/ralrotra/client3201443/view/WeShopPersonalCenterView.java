/*
 * Shows the personal centre: a loading text, a row with the sign-in day count and a sign-in
 * button, and a list filled by PersonalCenterAdapter. init must be called after construction. It
 * builds the views and registers a refresh callback with the activity, which posts a
 * PersonalCenterRefreshTask to this view's handler. refresh fetches the UserState on a new thread,
 * posts show when the status succeeds, and always posts PersonalCenterHideTask afterwards.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ApiClient;
import unnamed.PageRefreshCallback;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterSignInTask;
import unnamed.UserState;

/**
 * The personal centre: the user's sign-in, the user's header and rows. It loads again whenever
 * its screen comes back.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private UserState userState;
	private TextView loadingView;
	private TextView signInDaysView;
	private Button signInView;
	private ListView listView;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingView = new TextView(activity);
		loadingView.setText(R.string.loading);
		addView(loadingView);
		LinearLayout signIn = new LinearLayout(activity);
		signInDaysView = new TextView(activity);
		signIn.addView(signInDaysView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		signInView = new Button(activity);
		signInView.setText(R.string.weshop_sign_in);
		// Stays disabled until show has set userState, because the click handler reads it.
		signInView.setEnabled(false);
		signInView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taps from a user who has already signed in do nothing; otherwise
				// PersonalCenterSignInTask runs on a new thread.
				if (!userState.signedIn) {
					new Thread(new PersonalCenterSignInTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		signIn.addView(signInView);
		addView(signIn);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Replaces any refresh callback the activity held; posting keeps the task on this view's
		// handler thread.
		activity.refreshCallback = new PageRefreshCallback() {
			public void onRefresh() {
				handler.post(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
			}
		};
	}

	/** Loads the user's state from the server and shows it, then hides the loading view. */
	public static void refresh(final WeShopPersonalCenterView v) {
		new Thread(new Runnable() {
			public void run() {
				try {
					final UserState state = ApiClient.getPersonalCenter(v.activity);
					// A status that is not successful shows nothing new, so the earlier state and
					// adapter stay.
					if (state.status.success) {
						v.handler.post(new Runnable() {
							public void run() {
								v.show(state);
							}
						});
					}
				} catch (Exception e) {
					// Errors are only printed; the hide task below still runs.
					e.printStackTrace();
				}
				// Posted in every case, and after the show post when there is one, so on the
				// shared handler queue the hide always runs after show.
				v.handler.post(new PersonalCenterHideTask(v));
			}
		}).start();
	}

	private void show(UserState state) {
		userState = state;
		signInDaysView.setText(activity.getString(R.string.weshop_sign_in_days) + " " + state.signInDays);
		// The same button shows either the signed-in or the sign-in text; enabling it lets the
		// click check userState.
		signInView.setText(state.signedIn ? R.string.weshop_signed_in : R.string.weshop_sign_in);
		signInView.setEnabled(true);
		listView.setAdapter(new PersonalCenterAdapter(activity, this, state));
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static TextView getLoadingView(WeShopPersonalCenterView v) {
		return v.loadingView;
	}

	public static TextView getSignInDaysView(WeShopPersonalCenterView v) {
		return v.signInDaysView;
	}

	public static Button getSignInView(WeShopPersonalCenterView v) {
		return v.signInView;
	}

	public static UserState getUserState(WeShopPersonalCenterView v) {
		return v.userState;
	}

	/** The loading view shows while an opened action takes over, until the centre loads again. */
	public static void setPanelVisible(WeShopPersonalCenterView v, boolean visible) {
		// GONE removes the loading text from the layout, so the sign-in row and the list move up
		// into its space.
		v.loadingView.setVisibility(visible ? VISIBLE : GONE);
	}
}
