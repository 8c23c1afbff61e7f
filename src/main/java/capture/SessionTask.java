package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Work of a capture session run on its executor. Kind 1 applies the pending configuration and
 * completes the caller's future with the applied one, or with the failure.
 */
public final class SessionTask implements Runnable {

    public final int kind;
    public final CaptureSession session;
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public SessionTask(int kind, CaptureSession session, CallbackToFutureAdapter.Completer<Object> completer) {
        this.kind = kind;
        this.session = session;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            session.updateSessionConfig();
            completer.set(session.sessionConfig);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
