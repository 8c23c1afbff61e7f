package app.factory;

import app.driver.OfferPresenter;
import app.session.Offer;

/**
 * Each get() call builds a new offer presenter for the offer given at construction. Index 0 passes
 * true; every other index, negatives included, passes false.
 */
public final class ModelFactory implements java.util.function.Supplier {
    // Selects the flag passed to the created presenter.
    public final int index;
    public final Offer dependency;
    public final ServiceContainer container;

    public ModelFactory(ServiceContainer serviceContainer, Offer offer, int i) {
        this.index = i;
        this.container = serviceContainer;
        this.dependency = offer;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new OfferPresenter(this.container.context, this.dependency, true);
            default:
                return new OfferPresenter(this.container.context, this.dependency, false);
        }
    }
}
