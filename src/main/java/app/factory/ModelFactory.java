/*
 * Creates a new DriverPresenter for the stored offer on each get(), passing true when index is 0
 * and false for any other value, negatives included.
 */
package app.factory;

import app.driver.DriverPresenter;
import entity.Offer;

import screen.ScreenContext;

public final class ModelFactory implements java.util.function.Supplier {
    // Selects the flag passed to the created presenter.
    public final int index;
    public final Offer dependency;
    public final ServiceContainer container;

    public ModelFactory(ServiceContainer container, Offer offer, int index) {
        this.index = index;
        this.container = container;
        this.dependency = offer;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if the container's context is not a
                // ScreenContext.
                return new DriverPresenter((ScreenContext) this.container.context, this.dependency, true);
            default:
                return new DriverPresenter((ScreenContext) this.container.context, this.dependency, false);
        }
    }
}
