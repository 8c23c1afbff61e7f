package actions;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 1: the driver left the cancellation without cancelling; it starts over next time.
 */
public final class OrderCleanup implements Action {
    public final OrderActions actions;
    public final int kind;

    public OrderCleanup(OrderActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void run() {
        actions.reset();
    }
}
