package app.screenapi;

import android.view.ViewGroup;

/**
 * What a screen's views are built in: the container that holds them.
 */
public final class ScreenParams {
    public final ViewGroup container;

    public ScreenParams(ViewGroup container) {
        this.container = container;
    }
}
