package app.presenter;

import entity.Offer;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Which offers pass. Variant 3: the offers no request is running for.
 */
public final class OfferPredicate implements Predicate {
    public final int variant;

    public OfferPredicate(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Object offer) {
        return !((Offer) offer).inProgress;
    }
}
