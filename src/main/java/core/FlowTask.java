package core;

import actions.OrderActions;

import app.bridge.DelegatingHandler;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

/**
 * Kind 4: goes on with the report's draft: a draft that costs nothing, or whose fee the driver
 * confirmed, is sent; for one with a fee the driver is asked to confirm it first.
 */
public final class FlowTask implements Supplier<CompletableSource> {
    public final OrderActions flow;
    public final int kind;

    public FlowTask(OrderActions flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        if (flow.draft.target == null || flow.draft.confirmed) {
            return flow.submit();
        }
        ((DelegatingHandler) flow.view).notifyCancellationFee(flow.draft.target);
        return CompletableEmpty.INSTANCE;
    }
}
