package dialog;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The dialogs of a screen: the one shown now (current, null when none is) and the stream that the
 * screen's view shows each asked-for dialog from.
 */
public final class Dialogs {
    public Object current;
    public final PublishSubject<DialogRequest> requests = PublishSubject.create();

    public void show(DialogRequest request) {
        current = request;
        requests.onNext(request);
    }
}
