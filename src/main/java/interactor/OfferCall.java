package interactor;

import entity.Offer;

import java.util.function.Supplier;

/**
 * What the screen of an offer that the orders screen opens shows (variant 0): the offer.
 */
public final class OfferCall implements Supplier {
    public final DriverInteractor interactor;
    public final Offer offer;
    public final int variant;

    public OfferCall(DriverInteractor interactor, Offer offer, int variant) {
        this.interactor = interactor;
        this.offer = offer;
        this.variant = variant;
    }

    @Override
    public Object get() {
        return offer;
    }
}
