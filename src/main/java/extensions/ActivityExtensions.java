package extensions;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ActivityExtensions {

    private ActivityExtensions() {
    }

    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Hands the window insets of the activity's content to the listener, now and on each change.
     */
    public static void observeInsets(Activity activity, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content), listener);
        ViewCompat.requestApplyInsets(activity.getWindow().getDecorView());
    }

    /**
     * Hands the window's insets, as the window gets them, to a listener that applies them to one
     * view of the screen, now and on each change.
     */
    public static void observeViewInsets(Activity activity, OnApplyWindowInsetsListener listener) {
        View decor = activity.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decor, (view, insets) -> {
            listener.onApplyWindowInsets(view, insets);
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
        ViewCompat.requestApplyInsets(decor);
    }
}
