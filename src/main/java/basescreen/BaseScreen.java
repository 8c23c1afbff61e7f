package basescreen;

import app.state.DialogField;
import app.state.ScreenState;

import controls.NavigationButton;

import widgets.FormContext;
import widgets.ScreenBase;

/**
 * The base of the form screens' models; each belongs to the context, its presenter, that drives
 * it.
 */
public abstract class BaseScreen implements ScreenState, ScreenBase {
    public final FormContext context;
    /** The toolbar's navigation button and the screen's dialog, which the host finds itself. */
    public final NavigationButton navigationButton = new NavigationButton(this, null);
    public final DialogField dialog = new DialogField();

    protected BaseScreen(FormContext context) {
        this.context = context;
    }
}
