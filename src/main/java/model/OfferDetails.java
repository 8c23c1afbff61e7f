package model;

/**
 * The details of an offer.
 */
public final class OfferDetails {

    /** A copy of the details as they are now, kept apart from later changes. */
    public OfferDetails snapshot() {
        return new OfferDetails();
    }
}
