package handlers;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.Recomposer;
import runtime.RecomposerState;

/**
 * Runs when a job completes, with the job's failure or null. Kind 16, for a Recomposer whose effect
 * job ended, finishes its shutdown once the runner job ends: under the state lock it keeps the
 * effect's failure as the close cause, with a runner failure other than a cancellation added as
 * suppressed, and the state becomes ShutDown.
 */
public final class CompletionCallbacks implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CompletionCallbacks(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Unit invoke(Throwable runnerCause) {
        Recomposer recomposer = (Recomposer) target;
        Throwable cause = (Throwable) argument;
        synchronized (recomposer.stateLock) {
            if (cause != null && runnerCause != null && !(runnerCause instanceof CancellationException)) {
                cause.addSuppressed(runnerCause);
            }
            recomposer.closeCause = cause;
            recomposer.state.setValue(RecomposerState.ShutDown);
        }
        return Unit.INSTANCE;
    }
}
