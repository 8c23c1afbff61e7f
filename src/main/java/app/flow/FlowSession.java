package app.flow;

/**
 * The session of a flow that a screen's view model belongs to.
 */
public final class FlowSession {
}
