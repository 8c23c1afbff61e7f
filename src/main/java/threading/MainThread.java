/*
 * Creates one handler on the main looper on first request and returns that same handler to every
 * caller.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the app's main thread.
 */
public final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    /**
     * Synchronized, so first calls from two threads at once still share one handler.
     */
    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
