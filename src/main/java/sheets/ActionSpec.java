package sheets;

import app.util.holder.SupplierPair;

import dialogs.Params;

import java.util.Collections;

/**
 * A dialog with one button.
 */
public final class ActionSpec extends Params {

    public ActionSpec(String title, String message, SupplierPair button) {
        super(title, message, Collections.singletonList(button));
    }
}
