package app.order.ui;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;

/**
 * An item of an order screen's dialog that carries what choosing it sends (payload: an OrderAction,
 * or a whole OrderEvent for the cancel reasons); null until the presenter sets it.
 */
public final class DialogItem extends ActionButton {
    public Object payload;

    public DialogItem(String label, ButtonStyle style) {
        super(label, style);
    }
}
