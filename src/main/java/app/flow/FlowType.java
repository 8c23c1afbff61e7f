package app.flow;

/**
 * What a flow state is for.
 */
public enum FlowType {
    GET_IN_TOUCH,
    LEGAL,
    APP_DISABLED
}
