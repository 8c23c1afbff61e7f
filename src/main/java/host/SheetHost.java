package host;

import android.app.Dialog;

/**
 * Hosts a sheet shown over the screen, and the container of what the sheet shows (null when none).
 */
public class SheetHost {

    public Object container;

    private final Dialog sheet;

    public SheetHost(Dialog sheet) {
        this.sheet = sheet;
    }

    public Dialog sheet() {
        return sheet;
    }
}
