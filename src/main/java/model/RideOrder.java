package model;

import domain.ProfileKey;

/**
 * The order of a ride: where it is known by, its status and the history of its statuses.
 */
public final class RideOrder {
    public final Address address;
    public ProfileKey status;
    public final StatusHistory history = new StatusHistory();

    public RideOrder(Address address, ProfileKey status) {
        this.address = address;
        this.status = status;
    }
}
