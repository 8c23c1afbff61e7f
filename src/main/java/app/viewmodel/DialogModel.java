package app.viewmodel;

import app.state.DialogField;

/**
 * The dialog of a screen's view model.
 */
public final class DialogModel extends DialogField {
}
