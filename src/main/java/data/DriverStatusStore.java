package data;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The driver's status on the dispatch server (a driverstatus.ConnectionStatus), as it last came.
 */
public final class DriverStatusStore {
    public final BehaviorSubject<Object> states = BehaviorSubject.create();
}
