package Nd;

/**
 * Where an offer stands with the driver.
 */
public enum OfferState {
    NONE,
    ACCEPTED,
    DECLINED
}
