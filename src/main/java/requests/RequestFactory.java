package requests;

import formatters.PlaceFormatter;
import formatters.ValueFormatter;

import protocol.Address;

/**
 * Makes the one-line text of an address: its place, then its distance in metres.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static String create(Address address, PlaceFormatter placeFormatter, ValueFormatter valueFormatter) {
        return placeFormatter.format(address.place) + ", " + valueFormatter.format(address.distance) + " m";
    }
}
