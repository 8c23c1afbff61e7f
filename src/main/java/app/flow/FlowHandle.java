package app.flow;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * A flow that a step opened; closing it ends the step's wait for it.
 */
public class FlowHandle {
    public final CompletableSubject closed = CompletableSubject.create();

    public void close() {
        closed.onComplete();
    }
}
