package addresses;

import common.DisplayAddress;

import formatters.PlaceFormatter;

import protocol.Address;

/**
 * Makes the text that shows an address: its place, tidied by the place formatter. No address
 * gives no text.
 */
public final class AddressFormatter {
    public final PlaceFormatter placeFormatter = new PlaceFormatter();

    public DisplayAddress format(Address address) {
        return address == null ? null : new DisplayAddress(placeFormatter.format(address.place));
    }
}
