package sheets;

import app.dialog.ParamsBuilder;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Builds an ActionList: toggles are its main choices (drawn primary), options its extra ones and
 * button the one that leaves it; choices keep the order in which they are added.
 */
public final class ActionListBuilder extends ParamsBuilder {

    public ActionListBuilder(int kind) {
        super(kind);
    }

    public void toggle(Supplier supplier, String label) {
        addAccentButton(supplier, label);
    }

    public void option(Supplier supplier, String label) {
        addButton(supplier, label);
    }

    public void button(Supplier supplier, String label) {
        setCancel(supplier, label);
    }

    @Override
    public ActionList build() {
        return new ActionList(kind, title, message, new ArrayList<>(buttons), cancel);
    }
}
