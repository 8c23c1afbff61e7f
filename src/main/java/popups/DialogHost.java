package popups;

import android.os.Handler;
import android.os.Looper;

/**
 * Where a screen's presenter shows its popups and posts work that must run on the main thread,
 * after what runs now.
 */
public final class DialogHost {
    public final mvp.DialogService popups = new mvp.DialogService();

    public void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
