package dialogs;

/**
 * A dialog of the app that its screen can take away.
 */
public interface AppDialog {
    void dismiss();
}
