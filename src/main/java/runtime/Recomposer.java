package runtime;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Runs the recomposition of changed content. Its state, job and close cause change only under
 * stateLock.
 */
public final class Recomposer {
    public final Object stateLock = new Object();
    public final MutableStateFlow<RecomposerState> state = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    /** The job that runs recomposition, while one runs. */
    public Job runnerJob;
    /** Resumed when there is work for the runner. */
    public CancellableContinuation<Unit> pendingContinuation;
    /** Why the recomposer was closed. */
    public Throwable closeCause;
}
