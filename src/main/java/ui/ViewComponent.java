package ui;

import app.domain.usecase.RideSessionManager;

import core.ConnectivityProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.function.Function;

import signal.ClearSignal;

/**
 * The ride session's config: handlers that run first for the messages they are registered for, and
 * the session (whose requests the stores that it fills send theirs through). The components read
 * it as the session's connectivity: a clear signal each time the driver's status changes, so that
 * what was shown for the old status goes.
 */
public final class ViewComponent implements ConnectivityProvider {
    /** Handlers by message id; each returns true when it handled the message. */
    public final HashMap<Integer, Function<Object, Boolean>> handlers = new HashMap<>();
    public final PublishSubject clears = PublishSubject.create();
    public final RideSessionManager session;

    public ViewComponent(RideSessionManager session) {
        this.session = session;
        session.connectionStateSubject.distinctUntilChanged().skip(1).map(status -> ClearSignal.INSTANCE).subscribe(clears);
    }

    @Override
    public PublishSubject connectionState() {
        return clears;
    }
}
