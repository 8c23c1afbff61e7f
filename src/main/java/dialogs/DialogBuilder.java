package dialogs;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.util.holder.SupplierPair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds a MessageDialog: a title, a message and its buttons in the order set, a positive one
 * drawn as primary and a negative one as secondary.
 */
public final class DialogBuilder {
    public String title;
    public String message;
    public final List<SupplierPair> buttons;

    /** capacity: how many buttons the list is made for. */
    public DialogBuilder(int capacity) {
        this.buttons = new ArrayList<>(capacity);
    }

    public void setPositive(Supplier action, String label) {
        buttons.add(new SupplierPair(action, new ActionButton(label, ButtonStyle.PRIMARY)));
    }

    public void setNegative(Supplier action, String label) {
        buttons.add(new SupplierPair(action, new ActionButton(label, ButtonStyle.SECONDARY)));
    }

    public MessageDialog build() {
        return new MessageDialog(title, message, new ArrayList<>(buttons));
    }
}
