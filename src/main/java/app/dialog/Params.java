package app.dialog;

import app.util.holder.SupplierPair;

import java.util.List;

/**
 * What a dialog shows: its title and message (either may be null), its buttons in order and the
 * cancel button (null when the dialog has none). Each button carries the action that it sends.
 */
public class Params {
    public final int kind;
    public final String title;
    public final String message;
    public final List<SupplierPair> buttons;
    public final SupplierPair cancel;

    public Params(int kind, String title, String message, List<SupplierPair> buttons, SupplierPair cancel) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.cancel = cancel;
    }
}
