package di;

import ui.ScreenParams;

/**
 * Hands out the params of the screen being shown; its host sets them before the views are bound.
 */
public final class ScreenParamsSource {

    public ScreenParams current;

    public ScreenParams get() {
        return current;
    }
}
