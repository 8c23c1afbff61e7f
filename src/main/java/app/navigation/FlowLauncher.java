package app.navigation;

/**
 * What opens the flows that events ask for; a flow that an event navigator starts keeps it.
 */
public final class FlowLauncher {
}
