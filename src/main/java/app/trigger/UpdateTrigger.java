package app.trigger;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Asks for an update; each trigger goes to triggers.
 */
public final class UpdateTrigger {
    public final PublishSubject<Boolean> triggers = PublishSubject.create();

    public void trigger() {
        triggers.onNext(Boolean.TRUE);
    }
}
