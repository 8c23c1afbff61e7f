package session;

/**
 * How an offer was taken from the driver. OfferPresenter dispatches on the ordinal: EXPIRED
 * closes the screen, CANCELLED and TAKEN_BY_ANOTHER notify the driver.
 */
public enum OfferDisposal {
    EXPIRED,
    CANCELLED,
    TAKEN_BY_ANOTHER
}
