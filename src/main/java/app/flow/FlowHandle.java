package app.flow;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * A flow that a step opened; closing it ends the step's wait for it.
 */
public class FlowHandle {
    public final CompletableSubject closed = CompletableSubject.create();

    /** Ends the flow before it is done; a step waiting for it stops waiting. */
    public void cancel() {
        closed.onComplete();
    }

    public void close() {
        closed.onComplete();
    }
}
