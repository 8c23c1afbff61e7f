package dialog;

/**
 * A dialog that a screen shows, as its presenter holds it and gets it back with the button pressed:
 * the value that it holds (the dialog shown, if any), which the screen may take away.
 */
public final class DialogResult implements dialogs.AppDialog {
    public final Object value;

    public DialogResult(Object value) {
        this.value = value;
    }

    @Override
    public void dismiss() {
        if (value instanceof android.content.DialogInterface) {
            ((android.content.DialogInterface) value).dismiss();
        }
    }
}
