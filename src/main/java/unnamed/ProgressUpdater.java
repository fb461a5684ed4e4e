/*
 * Updates the media screen's time label and progress bar from the player's position and duration,
 * but only while playing.
 */
package unnamed;

import cn.ralrotra.client3201443.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
    private ProgressTimerTask task;

    ProgressUpdater(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(task.listener.activity).isPlaying()) {
            // The position is a float so the division below keeps its fraction: 30000 ms of 120000
            // with a bar max of 100 gives 0.25*100 = 25.
            float pos = MediaPlayerActivity.getPlayer(task.listener.activity).getCurrentPosition();
            int len = MediaPlayerActivity.getPlayer(task.listener.activity).getDuration();
            MediaPlayerActivity.getTimeLabel(task.listener.activity).setText(
                    MediaPlayerActivity.formatTime((int) pos) + " / " + MediaPlayerActivity.formatTime(len));
            MediaPlayerActivity.getProgressBar(task.listener.activity)
                    .setProgress((int) ((pos / len) * MediaPlayerActivity.getProgressBar(task.listener.activity).getMax()));
        }
    }
}
