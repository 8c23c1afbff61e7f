package extended;

import app.state.ButtonField;
import app.state.ScreenState;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The button of a form screen that opens the form on the web: shown with the label that it is
 * given, or hidden.
 */
public final class WebAction extends ButtonField {

    public WebAction(ScreenState owner, Function widget) {
        super(owner, widget);
        this.visible = false;
    }

    public void show(Supplier label) {
        setValue(label.get());
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
