package state;

/**
 * What a view tells an offer screen (app.driver.OfferPresenter dispatches on the ordinal): close,
 * the offer expired, accept (left to the screen), set up the route, the view is ready, stop the
 * offer's sound.
 */
public enum DriverState {
    CLOSE,
    EXPIRED,
    ACCEPT,
    SETUP_ROUTE,
    READY,
    STOP_SOUND
}
