package store;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A stored flag: its value, and whether the store has been read yet.
 */
public final class CachedStore {
    public final BehaviorSubject<Boolean> stateSubject = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> readySubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /** The channels' coordinator (app.location.SyncCoordinator), set by whoever builds the store. */
    public Object coordinator;
    /** The selections by address (app.location.SelectionObservables), set likewise. */
    public Object selections;
}
