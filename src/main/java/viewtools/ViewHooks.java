package viewtools;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Hooks a view up to the window: the listener gets the window's insets now and at each change.
 */
public final class ViewHooks {

    private ViewHooks() {
    }

    public static void attach(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }
}
