/*
 * Handles the results and failures of the session manager's exchanges with the server, choosing
 * one handler by kind. Each handler writes into the shared SessionManager: its last response,
 * token, reset and connected flags, and the connection state it dispatches. A successful sign-in
 * stores the token, clears the reset flag and reports SignedIn; the end of init sets connected
 * before it dispatches Connected and retries what waits.
 */
package session;

import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;

import io.reactivex.rxjava3.functions.Consumer;

import model.ServerResponse;

/**
 * The session's handlers of its exchanges with the server, by kind: 0 each answer, 1 and 7 a
 * failed init, 2 and 3 the sign-in's answer and failure, 4 a failure to store the user's data,
 * 8 the init's end.
 */
public final class SessionConsumer implements Consumer<Object> {
    public final SessionManager session;
    public final int kind;

    public SessionConsumer(SessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        SessionManager session = this.session;
        switch (kind) {
            case 0:
                // Values that are not a ServerResponse are dropped, and the last response stays as
                // it was.
                if (value instanceof ServerResponse) {
                    session.lastResponse = (ServerResponse) value;
                }
                return;
            case 1:
                session.logger.error("App init failed", (Throwable) value);
                return;
            case 2:
                ServerResponse response = (ServerResponse) value;
                // A nonzero code is a refusal: the token and the reset flag are left untouched.
                if (response.code != 0) {
                    session.dispatchState(ConnectionState.AuthAccessDenied);
                    return;
                }
                session.token = response.token;
                session.needsReset = false;
                session.onAuthorized(response.token, true);
                session.dispatchState(ConnectionState.SignedIn);
                return;
            case 3:
                // Code 4 (the server refused) reads as denied access; any other failure, such as a
                // non-SessionError with code -1, reads as no connection.
                int code = SessionError.codeOf((Throwable) value);
                session.logger.error("Sign-in failed", (Throwable) value);
                session.dispatchState(code == 4 ? ConnectionState.AuthAccessDenied : ConnectionState.NoConnection);
                return;
            case 4:
                session.logger.error("Storing the user's data failed", (Throwable) value);
                return;
            case 7:
                session.dispatchState(ConnectionState.ServerError);
                return;
            // Kind 8, and any kind without its own case, lands here.
            default:
                // The init is done: requests may go out now.
                session.connected = true;
                session.dispatchState(ConnectionState.Connected);
                session.retryPending();
                return;
        }
    }
}
