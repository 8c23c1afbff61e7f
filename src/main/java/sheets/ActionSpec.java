package sheets;

import app.dialog.Params;
import app.util.holder.SupplierPair;

import java.util.Collections;

/**
 * A dialog with one button and no cancel button.
 */
public final class ActionSpec extends Params {

    public ActionSpec(String title, String message, SupplierPair button) {
        super(4, title, message, Collections.singletonList(button), null);
    }
}
