package ui;

import android.view.ViewGroup;

/**
 * What a screen's view is built in: the container that holds it and the title that the screen was
 * opened with.
 */
public final class ScreenParams {

    public final ViewGroup container;
    public final String title;

    public ScreenParams(ViewGroup container, String title) {
        this.container = container;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
