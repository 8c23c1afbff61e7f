package runnables;

import android.view.View;

/**
 * Lays one view out against another. Kind 11 gives the lower view a top padding of the upper
 * view's height, so its content starts below the upper view that overlaps it.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View lower;
    public final View upper;

    public ViewRunnable(int kind, View lower, View upper) {
        this.kind = kind;
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public void run() {
        if (lower.getPaddingTop() != upper.getHeight()) {
            lower.setPadding(lower.getPaddingLeft(), upper.getHeight(), lower.getPaddingRight(), lower.getPaddingBottom());
        }
    }
}
