package callbacks;

import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;

import io.reactivex.rxjava3.functions.Action;

/**
 * The session's actions, by kind: 4 the session's end, 5 a new connection (resends what waits),
 * 6 a sign-in given up, 7 a sign-in left unanswered, 8 a call's end, 9 the logout's end, 10 the
 * session's end told to listeners, 13 an init sent, 14 an init left unanswered.
 */
public final class SessionAction implements Action {
    public final SessionManager session;
    public final int kind;

    public SessionAction(SessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionManager session = this.session;
        switch (kind) {
            case 4:
                session.connected = false;
                return;
            case 5:
                session.retryPending();
                return;
            case 6:
                session.signInDisposable = null;
                return;
            case 7:
                session.dispatchState(ConnectionState.AuthAccessDenied);
                return;
            case 8:
                session.currentCall = null;
                session.signInSubject = null;
                return;
            case 9:
                session.clearState();
                session.dispatchState(ConnectionState.LogoutAccount);
                return;
            case 10:
                session.dispatchState(ConnectionState.NoConnection);
                return;
            case 13:
                session.lastResponse = null;
                return;
            default:
                session.dispatchState(ConnectionState.ServerError);
                return;
        }
    }
}
