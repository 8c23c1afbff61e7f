package app.core;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Follows a state: each update becomes its latest value.
 */
public final class StateObserver {
    public final BehaviorSubject states = BehaviorSubject.create();

    public void update(Object state) {
        states.onNext(state);
    }
}
