package core;

import actions.OrderActions;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

/**
 * Kind 4: goes on with the report's draft: a draft about nothing in particular is sent; one about
 * a target waits until the driver confirms the target.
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
        return flow.draft.target == null || flow.draft.confirmed ? flow.submit() : CompletableEmpty.INSTANCE;
    }
}
