package dialog;

/** What a dialog gives back with the button pressed: the value that it holds, if any. */
public final class DialogResult {
    public final Object value;

    public DialogResult(Object value) {
        this.value = value;
    }
}
