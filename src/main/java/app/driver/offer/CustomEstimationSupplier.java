/*
 * Supplies a fixed-duration estimate request. Each get() wraps the stored millisecond value in a
 * SET_CUSTOM_ESTIMATION request inside a CUSTOM offer request; for example, the two-minute choice
 * passes 120000.
 */
package app.driver.offer;

import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.OfferAction;
import app.action.OfferActionRequest;

import java.util.function.Supplier;

public final class CustomEstimationSupplier implements Supplier {
    public final long estimationMillis;

    public CustomEstimationSupplier(long estimationMillis) {
        this.estimationMillis = estimationMillis;
    }

    @Override
    public final Object get() {
        return new OfferActionRequest(OfferAction.CUSTOM, new EstimationActionRequest(EstimationAction.SET_CUSTOM_ESTIMATION, this.estimationMillis));
    }
}
