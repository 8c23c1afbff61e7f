package addresses;

import core.ResolvedAddress;

/**
 * Finds the address of a point of an offer's route; null when it has none.
 */
public interface AddressResolver {

    ResolvedAddress resolve(Object point);
}
