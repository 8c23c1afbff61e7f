package sheets;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.util.holder.SupplierPair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds an ActionList: toggles are its main choices (drawn primary), options its extra ones and
 * button the one that leaves it; choices keep the order in which they are added.
 */
public final class ActionListBuilder {
    public final int kind;
    public String title;
    public String message;
    public final List<SupplierPair> buttons = new ArrayList<>();
    public SupplierPair cancel;

    public ActionListBuilder(int kind) {
        this.kind = kind;
    }

    public void toggle(Supplier supplier, String label) {
        buttons.add(new SupplierPair(supplier, new ActionButton(label, ButtonStyle.PRIMARY)));
    }

    public void option(Supplier supplier, String label) {
        buttons.add(new SupplierPair(supplier, new ActionButton(label, ButtonStyle.SECONDARY)));
    }

    public void button(Supplier supplier, String label) {
        cancel = new SupplierPair(supplier, new ActionButton(label, ButtonStyle.SECONDARY));
    }

    public ActionList build() {
        return new ActionList(kind, title, message, new ArrayList<>(buttons), cancel);
    }
}
