/*
 * Filters Offer streams down to the exact Offer instance that the presenter holds; both kinds test
 * the same thing.
 */
package app.driver;

import io.reactivex.rxjava3.functions.Predicate;

import entity.Offer;

public final class OfferMatchFilter implements Predicate {

    public final OfferPresenter presenter;
    public final int kind;

    public OfferMatchFilter(OfferPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object obj) {
        boolean z;
        switch (kind) {
            case 0: {
                // The test is by reference (==), so an equal but different Offer object is
                // rejected.
                z = ((Offer) obj) == this.presenter.orderInfo;
                break;
            }
            default: {
                z = ((Offer) obj) == this.presenter.orderInfo;
                break;
            }
        }
        return z;
    }
}
