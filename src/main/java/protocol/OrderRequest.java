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
    /** The fee that the driver agreed to pay for the change (a cancellation's), and why the driver cancels; null when none. */
    public model.WalletBalance fee;
    public String reason;
}
