package driver.ui;

import android.view.View;

/** Kind 1: the view has grown to its full size (OnTheWayAnimatedView): it stays shown. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
