package app.driver;

/**
 * The presenter of the driver's offer screen; an offer keeps it among its listeners through a SubscriberHolder.
 */
public class DriverPresenter {
}
