package app.screen;

import java.util.function.Consumer;

import app.bridge.FirstSignInCompletedStep;

/**
 * Starts a step's page for a request code; kind 25, for FirstSignInCompletedStep, records when it
 * started.
 */
public final class ScreenFactory implements Consumer<Integer> {
    public final Object step;
    public final int kind;

    public ScreenFactory(Object step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        ((FirstSignInCompletedStep) step).startedAt = System.currentTimeMillis();
    }
}
