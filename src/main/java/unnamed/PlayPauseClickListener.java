/*
 * Play/pause toggle for the media screen. A click while playing pauses and shows the play icon;
 * otherwise it starts playback and shows the pause icon. The icon therefore shows the action the
 * next click takes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.MediaPlayerActivity;
import cn.ralrotra.client3201443.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;
    
    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
