package dto;

import model.Address;

/**
 * Asks for a driver to be followed on the channel: the driver's id and status.
 */
public final class PlaceRequest {
    public Address address;
    public Object status;
}
