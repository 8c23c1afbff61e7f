package actions;

import events.EventProcessor;

import io.reactivex.rxjava3.functions.Action;

/**
 * An action that hands a failure on. Kind 3 gives the failed action and its error to the event
 * processor.
 */
public final class DispatchingAction implements Action {
    public final Object target;
    public final Object value;
    public final Throwable error;
    public final int kind;

    public DispatchingAction(Object target, Object value, Throwable error, int kind) {
        this.target = target;
        this.value = value;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((EventProcessor) target).handleException(value, error);
    }
}
