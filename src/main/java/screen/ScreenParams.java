package screen;

import android.view.ViewGroup;

import strings.Strings;

/**
 * What a screen's views are built in: the container that holds them, and the texts of the screens.
 */
public final class ScreenParams {
    public final ViewGroup container;

    public ScreenParams(ViewGroup container) {
        this.container = container;
    }

    public Strings strings() {
        return new Strings(container.getResources());
    }
}
