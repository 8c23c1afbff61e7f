package binding;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs an action for each value that passes, before the value goes on.
 */
public final class RunAction implements Consumer {
    public final Runnable action;
    public final int kind;

    public RunAction(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        action.run();
    }
}
