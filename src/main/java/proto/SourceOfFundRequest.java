package proto;

import model.Address;

/**
 * Asks the wallet server for the source of funds of a payment account.
 */
public final class SourceOfFundRequest {
    public Address address;
}
