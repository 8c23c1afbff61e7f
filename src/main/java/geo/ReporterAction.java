package geo;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs a step of the location reporter.
 */
public final class ReporterAction implements Action {
    public final LocationReporter reporter;
    public final int kind;

    public ReporterAction(LocationReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    /** Kind 1: on stop, posts what is kept if it can, then stops reporting. */
    @Override
    public void run() {
        reporter.flush();
        reporter.started = false;
    }
}
