package status;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The state of the connection to the dispatch server.
 */
public final class StatusHolder {
    public final State state = new State();

    public static final class State {
        /** Whether the connection is up; starts down. */
        public final BehaviorSubject<Boolean> connected = BehaviorSubject.createDefault(Boolean.FALSE);
    }
}
