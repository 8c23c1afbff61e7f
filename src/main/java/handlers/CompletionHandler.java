package handlers;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

/**
 * Told when a job completes. Kind 19 hands the outcome of a Deferred to a future's completer: its
 * value, its cancellation or its error.
 */
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;
    public final Object source;

    public CompletionHandler(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) target;
        if (cause == null) {
            completer.set(((Deferred<Object>) source).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
