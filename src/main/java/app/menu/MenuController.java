package app.menu;

import app.flow.Flow;
import app.pending.PendingUpload;

/**
 * The controller of the app's menu in its flow: the upload that it opened last (null while none
 * is open).
 */
public final class MenuController {
    public final Flow flow;
    public PendingUpload pendingUpload;

    public MenuController(Flow flow) {
        this.flow = flow;
    }
}
