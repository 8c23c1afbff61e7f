package app.selection;

import model.Address;

/**
 * A payment's selection as far as it holds the account that the money is for; null until known.
 */
public class AddressHolder {
    public Address address;
}
