package model;

import app.state.DialogField;

/**
 * The dialog of a screen model: the dialog shown and the results of the buttons chosen.
 */
public final class DialogHost extends DialogField {
}
