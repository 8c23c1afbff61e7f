/*
 * Packs the title, message and single button into one action spec and hands it to the host to
 * show.
 */
package alerts;

import app.util.holder.SupplierPair;

import model.DialogHost;

import sheets.ActionSpec;

/**
 * Shows an error dialog with one button.
 */
public final class ErrorDialogs {

    private ErrorDialogs() {
    }

    public static void show(String title, String message, SupplierPair button, DialogHost host) {
        host.show(new ActionSpec(title, message, button));
    }
}
