package app.domain.usecase;

import app.child.ChildManager;
import app.data.action.ScreenTransition;

/**
 * Opens the driver's page for the state the driver is in: main, on the way, payment, or payment
 * status.
 */
public final class DriverPageController {
    public final ChildManager childManager;
    /** The page that the driver's state calls for (a Page). */
    public Object state = Page.MAIN;
    /** The main page's transition, picked on its first show. */
    public ScreenTransition mainTransition;

    public DriverPageController(ChildManager childManager) {
        this.childManager = childManager;
    }

    /** The driver's pages, in the order of their ordinals. */
    public enum Page {
        MAIN,
        ON_THE_WAY,
        PAYMENT,
        PAYMENT_STATUS
    }
}
