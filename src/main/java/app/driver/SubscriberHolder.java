/*
 * Holds a DriverPresenter; OfferEventConsumer re-renders each holder's presenter found in
 * offer.listeners.
 */
package app.driver;

public final class SubscriberHolder {

    public final DriverPresenter presenter;

    public SubscriberHolder(DriverPresenter presenter) {
        this.presenter = presenter;
    }
}
