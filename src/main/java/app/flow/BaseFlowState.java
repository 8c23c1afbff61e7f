package app.flow;

import ub.ScreenContext;

/**
 * A flow of one type, built with what that type needs (a contact to get in touch with, say).
 */
public class BaseFlowState extends Flow {
    public final FlowType type;
    public final Object dependency;

    public BaseFlowState(ScreenContext context, FlowType type, Object dependency) {
        super(context);
        this.type = type;
        this.dependency = dependency;
    }

    /** Told by the flow's page that the app is disabled; a flow that can't go on then closes. */
    public void onDisabled() {
        close();
    }
}
