/*
 * Periodic task scheduled by MediaPreparedListener; each run posts a new ProgressUpdater to the
 * media activity's handler.
 */
package unnamed;

import cn.ralrotra.client3201443.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final MediaPreparedListener listener;

    ProgressTimerTask(MediaPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
    }
}
