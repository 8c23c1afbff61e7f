package app.bridge;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a FirstSignInCompletedStep's work ends: kind 0 when the config update went through,
 * which completes the step; kind 1 when its flow closed, which leaves no flow to close on release.
 */
public final class FirstSignInCallback implements Action {
    public final FirstSignInCompletedStep step;
    public final int kind;

    public FirstSignInCallback(FirstSignInCompletedStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            step.completed = true;
            step.complete();
        } else {
            step.subFlow = null;
        }
    }
}
