/*
 * Runnable that, when run, calls MyApplication.setRunning with false for the application given to
 * its constructor.
 */
package unnamed;

import cn.ralrotra.client3201443.MyApplication;

public final class AppStartupTask implements Runnable {
    private MyApplication application;

    public AppStartupTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setRunning(this.application, false);
    }

}
