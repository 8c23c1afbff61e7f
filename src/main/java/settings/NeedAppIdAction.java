package settings;

import binding.BoundAction;

/**
 * Asks that the app's id be shown, for the driver to tell support.
 */
public final class NeedAppIdAction implements BoundAction {
    public final Object appId;

    public NeedAppIdAction(Object appId) {
        this.appId = appId;
    }
}
