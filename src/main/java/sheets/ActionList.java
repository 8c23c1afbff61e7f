package sheets;

import app.dialog.Params;
import app.util.holder.SupplierPair;

import java.util.List;

/**
 * A dialog or sheet with a list of choices and the button that leaves it.
 */
public final class ActionList extends Params {

    public ActionList(int kind, String title, String message, List<SupplierPair> buttons, SupplierPair cancel) {
        super(kind, title, message, buttons, cancel);
    }
}
