/*
 * Puts a one-button message dialog into a screen's dialog component through a single static call.
 */
package dialogs;

import app.util.holder.SupplierPair;

import components.DialogComponent;

/**
 * Shows dialogs in a screen's dialog component.
 */
public final class Dialogs {

    private Dialogs() {
    }

    public static void show(String title, String message, SupplierPair button, DialogComponent target) {
        // The one button becomes a single-element list.
        target.setValue(new MessageDialog(title, message, button));
    }
}
