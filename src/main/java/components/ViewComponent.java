package components;

import app.domain.usecase.RideSessionManager;

import orderdata.OrderStore;

/**
 * A component that shows a view.
 */
public class ViewComponent {
    /** The driver's ride session. */
    public RideSessionManager session;
    /** The orders that the session keeps. */
    public OrderStore orderStore;
}
