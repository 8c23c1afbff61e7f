/*
 * When run, passes the stored status and trailers to onClose of the call observer held as the
 * holder's primary object.
 */
package call;

import app.dispatch.ResponseHolder;

import rpc.CallObserver;
import rpc.CallStatus;
import rpc.Headers;

/**
 * Tells a call's observer that the call ended.
 */
public final class CloseTask implements Runnable {
    public final ResponseHolder listener;
    public final CallStatus status;
    public final Headers trailers;

    public CloseTask(ResponseHolder listener, CallStatus status, Headers trailers) {
        this.listener = listener;
        this.status = status;
        this.trailers = trailers;
    }

    /**
     * The cast fails when primary is not a CallObserver.
     */
    @Override
    public void run() {
        ((CallObserver) listener.primary).onClose(status, trailers);
    }
}
