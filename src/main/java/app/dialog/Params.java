package app.dialog;

import app.util.holder.SupplierPair;

import java.util.Collections;
import java.util.List;

/**
 * What a dialog shows: its title and message (either may be null), the options that it lists and
 * its buttons, each in order, and the cancel button (null when the dialog has none). Each option
 * and button carries the action that it sends.
 */
public class Params {
    public final int kind;
    public final String title;
    public final String message;
    public final List<SupplierPair> options;
    public final List<SupplierPair> buttons;
    public final SupplierPair cancel;

    public Params(int kind, String title, String message, List<SupplierPair> buttons, SupplierPair cancel) {
        this(kind, title, message, Collections.emptyList(), buttons, cancel);
    }

    public Params(int kind, String title, String message, List<SupplierPair> options, List<SupplierPair> buttons, SupplierPair cancel) {
        this.kind = kind;
        this.options = options;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.cancel = cancel;
    }
}
