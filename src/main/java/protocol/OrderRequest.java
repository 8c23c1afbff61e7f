package protocol;

import domain.ProfileKey;

import routing.GeocodeResult;

/**
 * A change of an order's status that the driver sends.
 */
public final class OrderRequest extends Message {
    public Address orderId;
    public ProfileKey status;
    /** Where the driver was when the status changed; may be missing. */
    public GeocodeResult place;
}
