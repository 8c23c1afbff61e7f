/*
 * Marker interface adding no members to ScreenContract for the dialogs screen.
 */
package app.dialogs;

import app.screens.ScreenContract;

public interface DialogsContract extends ScreenContract {
}
