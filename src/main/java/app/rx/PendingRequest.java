/*
 * One queued request: its Single, a permit cost of one, and the disposable that RequestQueue
 * stores once the request starts.
 */
package app.rx;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingRequest {

    public final AtomicReference subscription = new AtomicReference(null);
    public Single pending;
    public final int maxConcurrent = 1;

}
