package mvp;

/** A presenter that a screen shows over itself, such as a dialog's. */
public class ChildPresenter {
    /** True once it is closing. */
    public boolean finishing;

    public void close() {
        finishing = true;
    }
}
