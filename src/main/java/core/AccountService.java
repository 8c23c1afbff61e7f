package core;

import io.reactivex.rxjava3.core.Single;

import model.Address;

/**
 * The account payments (AccountEntry) by address; resolve gives the current entry once.
 */
public final class AccountService extends EntryStore {

    public Single resolve(Address address) {
        return find(address);
    }
}
