package model;

import domain.ProfileKey;

/**
 * The server's word on an order the driver took: its new status and the change that led to it
 * (null when none).
 */
public final class AcceptRequest {
    public final Address address;
    public final ProfileKey status;
    public final StatusChange change;

    public AcceptRequest(Address address, ProfileKey status, StatusChange change) {
        this.address = address;
        this.status = status;
        this.change = change;
    }
}
