package app.screen;

import android.view.ViewGroup;

/** Where a presenter's screen is made: the container that its view goes into. */
public final class ScreenParams {
    public final ViewGroup container;

    public ScreenParams(ViewGroup container) {
        this.container = container;
    }
}
