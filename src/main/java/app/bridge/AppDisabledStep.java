/*
 * Flow state of type APP_DISABLED bound to an InitializeAppStep; when the disabled callback fires
 * it asks that step's host to exit.
 */
package app.bridge;

import app.flow.BaseFlowState;
import app.flow.FlowType;
import app.model.FlowDependencies;
import app.ui.UiContext;

public final class AppDisabledStep extends BaseFlowState {
    public final InitializeAppStep owner;

    public AppDisabledStep(
                    InitializeAppStep mainFlow,
                    UiContext context,
                    FlowDependencies deps) {
        super(context, FlowType.APP_DISABLED, deps);
        this.owner = mainFlow;
    }

    @Override
    public final void onDisabled() {
        this.owner.host.exit();
    }
}
