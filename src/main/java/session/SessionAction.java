package session;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a session's work ends. Variant 1: the preferences save ended, so the session no
 * longer holds it.
 */
public final class SessionAction implements Action {
    public final Session session;
    public final int variant;

    public SessionAction(Session session, int variant) {
        this.session = session;
        this.variant = variant;
    }

    @Override
    public void run() {
        session.saveTask = null;
        session.saveDisposable = null;
    }
}
