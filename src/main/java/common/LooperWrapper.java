package common;

import android.os.Looper;

/**
 * Holds the looper that callbacks are posted to.
 */
public final class LooperWrapper {
    public final Looper looper;

    public LooperWrapper(Looper looper) {
        this.looper = looper;
    }
}
