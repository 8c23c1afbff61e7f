package tasks;

import android.app.Activity;
import android.view.View;

/**
 * Posted to a screen's view, so that it runs once the view has been laid out: variant 12 lays the
 * app bar of the scheduled jobs screen out again, now that the screen's content is in place.
 */
public final class PostedLayoutAction implements Runnable {
    public final int variant;
    public final View view;
    public final Activity activity;

    public PostedLayoutAction(int variant, View view, Activity activity) {
        this.variant = variant;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
