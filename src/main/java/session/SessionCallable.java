package session;

import app.data.maybe.SessionManager;

import java.util.concurrent.Callable;

/**
 * Kind 0: logs the user out: the next sign-in asks for a reset and the connection is stopped.
 */
public final class SessionCallable implements Callable<Object> {
    public final SessionManager session;
    public final int kind;

    public SessionCallable(SessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object call() {
        session.needsReset = true;
        return session.eventBus.stop();
    }
}
