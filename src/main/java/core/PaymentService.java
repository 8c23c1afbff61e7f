package core;

import io.reactivex.rxjava3.core.Observable;

import model.Address;

/**
 * The held payments (ObjectHolder) by address; resolve follows the entry as it changes.
 */
public final class PaymentService extends EntryStore {

    public Observable resolve(Address address) {
        return watch(address);
    }
}
