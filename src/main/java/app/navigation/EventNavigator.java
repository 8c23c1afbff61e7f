package app.navigation;

import app.flow.ActiveFlow;

/**
 * Opens the flows that events ask for under the main navigator: the flow open now and the one
 * before it (each null while there is none).
 */
public final class EventNavigator {
    public final MainNavigator parent;
    public final FlowLauncher launcher;
    public ActiveFlow currentFlow;
    public ActiveFlow previousFlow;

    public EventNavigator(MainNavigator parent, FlowLauncher launcher) {
        this.parent = parent;
        this.launcher = launcher;
    }
}
