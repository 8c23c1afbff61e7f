package app.presenter;

import android.os.Handler;
import android.os.Looper;

/** The handlers that the presenters post their work to. */
public final class Handlers {
    private static Handler main;
    /** Posts to the main thread's handler, made on first post. */
    public static final Handlers MAIN = new Handlers();

    private Handlers() {
    }

    public boolean post(Runnable action) {
        return mainHandler().post(action);
    }

    /** The handler of the main thread, made on first use. */
    public static synchronized Handler mainHandler() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }
}
