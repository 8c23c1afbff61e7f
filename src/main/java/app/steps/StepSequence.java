package app.steps;

import app.bridge.AppStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start-up steps in the order that they run; one of them runs at a time. While an update
 * of several steps is under way, a restart waits for its end.
 */
public final class StepSequence {
    public final List<AppStep> steps = new ArrayList<>();
    public AppStep current;
    public boolean updating;
    private boolean restartPending;

    /**
     * Runs the first step not done yet; one that runs already is started again (the steps' start()
     * may be run again while they run). With none left, none runs.
     */
    public void restart() {
        if (updating) {
            restartPending = true;
            return;
        }
        restartPending = false;
        AppStep next = null;
        for (AppStep step : steps) {
            if (!step.finished && !step.isCompleted()) {
                next = step;
                break;
            }
        }
        if (next != current) {
            if (current != null) {
                current.stop();
            }
            current = next;
        }
        if (next != null) {
            next.start();
        }
    }

    /** Ends the update; a restart asked for meanwhile runs now, and so does one that is forced. */
    public void endUpdate(boolean force) {
        updating = false;
        if (force || restartPending) {
            restart();
        }
    }
}
