package app.presenter;

import app.ui.ScreenContext;

/**
 * The base of the presenters that are built with a ScreenContext; each keeps the context.
 */
public abstract class BasePresenter {

    public final ScreenContext context;

    protected BasePresenter(ScreenContext context) {
        this.context = context;
    }
}
