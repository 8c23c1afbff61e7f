package core;

import io.reactivex.rxjava3.core.Single;

import model.Address;

/**
 * The Fawry payments (FawryEntry) by address; resolve gives the current entry once.
 */
public final class InvoiceService extends EntryStore {

    public Single resolve(Address address) {
        return find(address);
    }
}
