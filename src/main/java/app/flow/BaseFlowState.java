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
}
