package core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a screen's delayed work on the main thread.
 */
public final class ViewScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task after delayMillis; a repeating task runs again every delayMillis. */
    public void schedule(Runnable task, boolean repeat, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                if (repeat) {
                    handler.postDelayed(this, delayMillis);
                }
            }
        }, delayMillis);
    }
}
