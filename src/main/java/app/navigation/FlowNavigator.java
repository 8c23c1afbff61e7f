package app.navigation;

import app.flow.ActiveFlow;
import app.reload.ReloadAction;
import app.session.SessionState;

/**
 * Opens the flows of the app's state under the main navigator: the flow open now (null while
 * none is) and the session state that keeps the flow shown last.
 */
public final class FlowNavigator {
    public final MainNavigator parent;
    public final ReloadAction reloadAction;
    public final SessionState appState;
    public ActiveFlow currentFlow;

    public FlowNavigator(MainNavigator parent, ReloadAction reloadAction, SessionState appState) {
        this.parent = parent;
        this.reloadAction = reloadAction;
        this.appState = appState;
    }
}
