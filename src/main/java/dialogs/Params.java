package dialogs;

import app.util.holder.SupplierPair;

import java.util.List;

/**
 * A dialog to show: its title and message (each null when it has none) and its buttons in order,
 * each with the supplier of the result that choosing it gives.
 */
public class Params {
    public final String title;
    public final String message;
    public final List<SupplierPair> buttons;

    public Params(String title, String message, List<SupplierPair> buttons) {
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }
}
