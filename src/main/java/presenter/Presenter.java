package presenter;

import io.reactivex.rxjava3.subjects.MaybeSubject;

/**
 * A presenter that can be finished, telling its subject when it is done.
 */
public abstract class Presenter {
    /** Succeeds or completes when the presenter is done. */
    public final MaybeSubject subject = MaybeSubject.create();

    /** Ends the presenter: its subject completes. */
    public void finish() {
        subject.onComplete();
    }
}
