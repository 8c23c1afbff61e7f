package host;

import android.app.Dialog;

/**
 * Hosts a sheet shown over the screen, and the container of what the sheet shows (null when none).
 */
public class SheetHost {

    public Object container;
    /** What the sheet's lazy parts (app.telradex.LazyProvider) are made from: the session (component), the offer shown, the three actions of its buttons (each a () -> Unit, null for none) and the context. */
    public Object component;
    public Object offer;
    public Object firstAction;
    public Object secondAction;
    public Object thirdAction;
    public Object context;

    private final Dialog sheet;

    public SheetHost(Dialog sheet) {
        this.sheet = sheet;
    }

    public Dialog sheet() {
        return sheet;
    }
}
