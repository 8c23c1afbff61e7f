package snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.q_2;

import java.util.function.IntConsumer;

/**
 * A bar with a short message, shown at the bottom of a screen's layout. Its holder shows one bar
 * at a time; a bar that comes while another is shown waits for it.
 */
public class Banner {
    /** How a bar went: swiped away, by its action, timed out, dismissed, or replaced. */
    public static final int DISMISS_SWIPE = 0;
    public static final int DISMISS_ACTION = 1;
    public static final int DISMISS_TIMEOUT = 2;
    public static final int DISMISS_MANUAL = 3;
    public static final int DISMISS_CONSECUTIVE = 4;

    public final ViewGroup parent;
    public final View view;
    /** Set once the bar has been added to its parent. */
    public boolean shown;
    public boolean swipeDisabled;
    /** The holder's hooks for this bar, set when the bar is handed to the holder. */
    public q_2 managerCallback;
    /** Told how the bar went. */
    public IntConsumer dismissListener;

    public Banner(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    /** Takes the bar off the screen; event is one of the DISMISS_ values. */
    public void dismiss(int event) {
        parent.removeView(view);
        if (dismissListener != null) {
            dismissListener.accept(event);
        }
        if (managerCallback != null) {
            managerCallback.dismissed(this, event);
        }
    }
}
