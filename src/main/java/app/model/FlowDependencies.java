package app.model;

/**
 * What the app-disabled flow shows: the reason that the server gave for disabling the app.
 */
public final class FlowDependencies {
    public final String reason;

    public FlowDependencies(String reason) {
        this.reason = reason;
    }
}
