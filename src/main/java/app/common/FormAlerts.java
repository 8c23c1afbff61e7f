package app.common;

import app.dialog.ParamsBuilder;
import app.model.TextFieldModel;
import app.util.holder.SupplierPair;
import app.viewmodel.DialogModel;

import messaging.MessageSender;

/**
 * The alerts of a form: an error on one input, or a dialog over the whole form.
 */
public final class FormAlerts {

    private FormAlerts() {
    }

    /** Marks the input as one that the driver must fill in. */
    public static void showFieldError(MessageSender sender, TextFieldModel input) {
        input.setError(sender.strings().fieldRequiredMessage());
    }

    /** Shows a dialog with the title (null for none), the message and its one button. */
    public static void showAlert(String title, String message, SupplierPair button, DialogModel dialogs) {
        ParamsBuilder builder = new ParamsBuilder(0);
        builder.title = title;
        builder.message = message;
        builder.buttons.add(button);
        dialogs.show(builder.build());
    }
}
