package ride;

import app.domain.usecase.RideSessionManager;

import domain.ProfileKey;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import orders.StatusChange;

/**
 * Tells the server that the driver is at a point of the order: the first point (index 0) is the
 * pickup, where the driver has arrived; at a later one the trip goes on.
 */
public final class RideStatusUpdate implements Function<Object, Completable> {
    public final int pointIndex;
    public final RideSessionManager repository;
    public final model.Address address;

    public RideStatusUpdate(int pointIndex, RideSessionManager repository, model.Address address) {
        this.pointIndex = pointIndex;
        this.repository = repository;
        this.address = address;
    }

    /** The location (an Optional) is not sent: the server knows the driver's. */
    @Override
    public Completable apply(Object location) {
        ProfileKey status = pointIndex == 0 ? ProfileKey.ARRIVED : ProfileKey.TRANSFERRING;
        return repository.updateOrderStatus(new protocol.Address(address.id, 0L), new StatusChange(status), null).ignoreElement();
    }
}
