package app.driver;

import presenter.Presenter;

/**
 * The presenter of the driver's offer screen; an offer keeps it among its listeners through a SubscriberHolder.
 */
public class DriverPresenter extends Presenter {
}
