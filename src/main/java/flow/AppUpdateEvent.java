package flow;

import app.flow.FlowEvent;

/**
 * The result of the app update check, with the update that was found.
 */
public final class AppUpdateEvent extends FlowEvent {

    public AppUpdateEvent(AppUpdateType type, Object update) {
        super(type, update);
    }
}
