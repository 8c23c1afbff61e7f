package utils;

import cards.ValueWrapper;

import model.OfferDetails;

/**
 * An offer's details with the wrapped value source that came with them.
 */
public final class OfferEvent {
    public final ValueWrapper wrapper;
    public final OfferDetails details;

    public OfferEvent(ValueWrapper wrapper, OfferDetails details) {
        this.wrapper = wrapper;
        this.details = details;
    }
}
