package captcha;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stops the shared trace when a result arrives: type 0 on success, 1 on error. The reference is
 * cleared on the first stop, so a trace is stopped once whichever hook runs first.
 */
public final class TraceStopper implements Consumer<Object> {

    public final AtomicReference<Tracer.Trace> traceRef;
    public final int type;

    public TraceStopper(AtomicReference<Tracer.Trace> traceRef, int type) {
        this.traceRef = traceRef;
        this.type = type;
    }

    @Override
    public void accept(Object value) {
        Tracer.Trace trace = traceRef.getAndSet(null);
        if (trace != null) {
            trace.stop(type == 0 ? "succeeded" : "failed");
        }
    }
}
