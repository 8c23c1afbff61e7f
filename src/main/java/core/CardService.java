package core;

import io.reactivex.rxjava3.core.Observable;

import model.Address;

/**
 * The wrapped payments (WrapperObject) by address; resolve follows the entry as it changes.
 */
public final class CardService extends EntryStore {

    public Observable resolve(Address address) {
        return watch(address);
    }
}
