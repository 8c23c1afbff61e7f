package app.presenter;

import android.os.Handler;
import android.os.Looper;

/** The handlers that the presenters post their work to. */
public final class Handlers {
    private static Handler main;

    private Handlers() {
    }

    /** The handler of the main thread, made on first use. */
    public static synchronized Handler mainHandler() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }
}
