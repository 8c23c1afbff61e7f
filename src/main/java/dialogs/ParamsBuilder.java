package dialogs;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.util.holder.SupplierPair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds a dialog's Params: buttons keep the order in which they are added, a main button is drawn
 * primary, an option secondary and a cancel button secondary too.
 */
public class ParamsBuilder {
    public String title;
    public String message;
    public final List<SupplierPair> buttons;

    /** capacity is the number of buttons expected. */
    public ParamsBuilder(int capacity) {
        this.buttons = new ArrayList<>(capacity);
    }

    public void addButton(Supplier supplier, String label) {
        buttons.add(new SupplierPair(supplier, new ActionButton(label, ButtonStyle.PRIMARY)));
    }

    public void addOption(Supplier supplier, String label) {
        buttons.add(new SupplierPair(supplier, new ActionButton(label, ButtonStyle.SECONDARY)));
    }

    public void addCancel(Supplier supplier, String label) {
        buttons.add(new SupplierPair(supplier, new ActionButton(label, ButtonStyle.SECONDARY)));
    }

    public Params build() {
        return new Params(title, message, new ArrayList<>(buttons));
    }
}
