package core;

import io.reactivex.rxjava3.core.Observable;

import model.Address;

/**
 * The Dana wallet payments (DanaEntry) by address; resolve follows the entry as it changes.
 */
public final class SourceService extends EntryStore {

    public Observable resolve(Address address) {
        return watch(address);
    }
}
