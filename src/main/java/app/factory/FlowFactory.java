package app.factory;

import java.util.function.Supplier;

import app.bridge.AppDisabledStep;
import app.bridge.FirstSignInCompletedStep;
import app.bridge.InitializeAppStep;
import app.data.maybe.ConnectionState;
import app.model.FlowDependencies;
import app.flow.FlowHandle;

/**
 * Makes the flow of a step; kind 16 makes FirstSignInCompletedStep's, which the step keeps as its
 * subFlow; kind 17 InitializeAppStep's app-disabled flow, kept as its subFlowHolder.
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
        if (kind == 17) {
            InitializeAppStep initStep = (InitializeAppStep) step;
            AppDisabledStep disabled = new AppDisabledStep(initStep, initStep.host.appContext,
                    new FlowDependencies(ConnectionState.AppDisabled.reason));
            initStep.subFlowHolder = disabled;
            return disabled;
        }
        FlowHandle flow = new FlowHandle();
        ((FirstSignInCompletedStep) step).subFlow = flow;
        return flow;
    }
}
