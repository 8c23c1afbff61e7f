package dialogs;

import app.util.holder.SupplierPair;

import java.util.Collections;
import java.util.List;

/**
 * A dialog to show: its title and message (either may be null) and its buttons, each a
 * SupplierPair whose supplier gives the request that a press sends (null: the press only closes
 * the dialog).
 */
public class MessageDialog {
    public final String title;
    public final String message;
    public final List<SupplierPair> buttons;

    public MessageDialog(String title, String message, List<SupplierPair> buttons) {
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }

    public MessageDialog(String title, String message, SupplierPair button) {
        this(title, message, Collections.singletonList(button));
    }
}
