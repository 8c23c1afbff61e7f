package dialogs;

import app.util.holder.SupplierPair;

import java.util.Arrays;
import java.util.List;

/**
 * A dialog that offers a list of options (SupplierPairs) above its own buttons.
 */
public final class ChoiceDialog extends MessageDialog {
    public final List<SupplierPair> options;

    public ChoiceDialog(String message, List<SupplierPair> options, SupplierPair cancel, SupplierPair other, String title) {
        super(title, message, Arrays.asList(cancel, other));
        this.options = options;
    }
}
