package app.factory;

import java.util.function.Supplier;

import app.bridge.FirstSignInCompletedStep;
import app.flow.FlowHandle;

/**
 * Makes the flow of a step; kind 16 makes FirstSignInCompletedStep's, which the step keeps as its
 * subFlow.
 */
public final class FlowFactory implements Supplier<FlowHandle> {
    public final Object step;
    public final int kind;

    public FlowFactory(Object step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public FlowHandle get() {
        FlowHandle flow = new FlowHandle();
        ((FirstSignInCompletedStep) step).subFlow = flow;
        return flow;
    }
}
