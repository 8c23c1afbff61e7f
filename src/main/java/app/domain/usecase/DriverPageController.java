package app.domain.usecase;

import app.child.ChildManager;
import app.data.action.ScreenTransition;

/**
 * Opens the driver's page for the state the driver is in: main, on the way, payment, or payment
 * status.
 */
public final class DriverPageController {
    public final ChildManager childManager;
    public Object state;
    /** The main page's transition, picked on its first show. */
    public ScreenTransition mainTransition;

    public DriverPageController(ChildManager childManager) {
        this.childManager = childManager;
    }
}
