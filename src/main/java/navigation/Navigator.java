package navigation;

import android.content.Context;

/**
 * What the top-up screens open other apps' pages from: the context that starts them.
 */
public final class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }
}
