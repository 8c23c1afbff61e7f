package sheets;

import dialogs.ParamsBuilder;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Builds an ActionList: a toggle is a main choice, an option an extra one and a button the one
 * that leaves the list.
 */
public final class ActionListBuilder extends ParamsBuilder {

    public ActionListBuilder(int capacity) {
        super(capacity);
    }

    public void toggle(Supplier supplier, String label) {
        addButton(supplier, label);
    }

    public void option(Supplier supplier, String label) {
        addOption(supplier, label);
    }

    public void button(Supplier supplier, String label) {
        addCancel(supplier, label);
    }

    @Override
    public ActionList build() {
        return new ActionList(title, message, new ArrayList<>(buttons));
    }
}
