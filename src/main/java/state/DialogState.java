package state;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The dialog that a screen model shows (null when none) and the requests that its buttons answer
 * with.
 */
public final class DialogState {
    public Object current;
    public final PublishSubject results = PublishSubject.create();

    public void show(Object dialog) {
        current = dialog;
    }

    public void dismiss() {
        current = null;
    }
}
