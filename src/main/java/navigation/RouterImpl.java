package navigation;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Moves between the app's screens; the screen host leaves the top screen on each back.
 */
public final class RouterImpl {

    public final PublishSubject<Boolean> backs = PublishSubject.create();

    public void navigateBack() {
        backs.onNext(Boolean.TRUE);
    }
}
