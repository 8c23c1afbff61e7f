package sheets;

import app.util.holder.SupplierPair;

import dialogs.Params;

import java.util.List;

/**
 * A dialog or sheet with a list of choices.
 */
public final class ActionList extends Params {

    public ActionList(String title, String message, List<SupplierPair> buttons) {
        super(title, message, buttons);
    }
}
