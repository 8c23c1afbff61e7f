package common;

import ui.ViewContext;

/**
 * The model of a screen's part that its view binds, built where the view is built.
 */
public abstract class ScreenModel {
    public final ViewContext context;

    protected ScreenModel(ViewContext context) {
        this.context = context;
    }
}
