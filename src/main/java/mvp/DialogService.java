package mvp;

/** Shows the dialogs of the screens. */
public interface DialogService {
    void show(DialogRequest request);
}
