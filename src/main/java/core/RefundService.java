package core;

import io.reactivex.rxjava3.core.Single;

import model.Address;

/**
 * The plan payments (PendingEntry) by address; resolve gives the current entry once.
 */
public final class RefundService extends EntryStore {

    public Single resolve(Address address) {
        return find(address);
    }
}
