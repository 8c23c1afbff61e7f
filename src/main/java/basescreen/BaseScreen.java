package basescreen;

import app.state.ScreenState;

import widgets.FormContext;

/**
 * The base of the form screens' models; each belongs to the context, its presenter, that drives
 * it.
 */
public abstract class BaseScreen implements ScreenState {
    public final FormContext context;

    protected BaseScreen(FormContext context) {
        this.context = context;
    }
}
