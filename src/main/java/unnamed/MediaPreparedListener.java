/*
 * When the media player is prepared, it hides the loading view, shows the time label, sets the
 * title, starts playback and schedules progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3201443.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeLabel(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleLabel(this.activity).setText("film");
        mediaPlayer.start();
        // Runs every 1000 ms after a first 1000 ms delay. The task only posts ProgressUpdater to
        // the activity's handler, which does the view work.
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000,
                1000, TimeUnit.MILLISECONDS);
    }
}
