/*
 * Streams the media an action names. onCreate builds the views, sets the prepared listener and
 * starts asynchronous preparation of the media URL; listener classes reach the player, scheduler,
 * handler and views through the static getters. onDestroy stops the scheduler, then releases the
 * player.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MediaPlayerCloseListener;
import unnamed.MediaPlayerSeekListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays the media an action names: play and pause, a seek bar that shows the progress, the time,
 * and close, which stops it.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player = new MediaPlayer();
	/**
	 * One background thread for timed work, shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Created on the main thread, so runnables posted to it may update views.
	 */
	private Handler handler = new Handler();
	private TextView titleLabel;
	private View loadingView;
	private TextView timeLabel;
	private SeekBar progressBar;
	private ImageButton playButton;

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static TextView getTitleLabel(MediaPlayerActivity activity) {
		return activity.titleLabel;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeLabel(MediaPlayerActivity activity) {
		return activity.timeLabel;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	/** Milliseconds as minutes and seconds, e.g. 75000 as 01:15. */
	public static String formatTime(int millis) {
		// Whole seconds only, and minutes are not wrapped into hours: 6000000 gives 100:00.
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleLabel = new TextView(this);
		// The ActionItem extra must be present; its title and sourceId are used.
		titleLabel.setText(item.title);
		root.addView(titleLabel);
		loadingView = new ProgressBar(this);
		root.addView(loadingView);
		timeLabel = new TextView(this);
		// Hidden at first, while the spinner shows.
		timeLabel.setVisibility(View.GONE);
		root.addView(timeLabel);
		progressBar = new SeekBar(this);
		// Runs 0 to 100 whatever the media's length.
		progressBar.setMax(100);
		progressBar.setOnSeekBarChangeListener(new MediaPlayerSeekListener(this));
		root.addView(progressBar);
		LinearLayout buttons = new LinearLayout(this);
		playButton = new ImageButton(this);
		// Starts with the pause image.
		playButton.setImageResource(R.drawable.media_pause);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		buttons.addView(playButton);
		Button close = new Button(this);
		close.setText(R.string.alert_dialog_close);
		close.setOnClickListener(new MediaPlayerCloseListener(this));
		buttons.addView(close);
		root.addView(buttons);
		setContentView(root);

		// Set before prepareAsync so the prepared callback cannot be missed.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			player.setDataSource(ApiClient.getMediaUrl(this, item.sourceId));
			player.prepareAsync();
		} catch (Exception e) {
			// If setDataSource or prepareAsync throws, a toast shows and the screen closes.
			Toast.makeText(this, R.string.str_toast_load_failed, Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// shutdownNow drops pending tasks and interrupts a running one; only then is the player
		// released.
		scheduler.shutdownNow();
		player.release();
	}
}
