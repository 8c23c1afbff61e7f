package feedback;

import actions.OrderActions;

import app.bridge.DelegatingHandler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 0: a request of the cancellation ended; the view and the callback hear it no longer runs.
 */
public final class FlowAction implements Action {
    public final OrderActions flow;
    public final int kind;

    public FlowAction(OrderActions flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DelegatingHandler) flow.view).setWorking(false);
        flow.callback.accept(false);
    }
}
