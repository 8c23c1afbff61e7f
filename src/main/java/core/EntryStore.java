package core;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import model.Address;

/**
 * Payment entries of one kind, each kept under the address of the payment that it belongs to, for
 * as long as the app runs. A later entry under the same address replaces the earlier one.
 */
public class EntryStore {
    private final Map<Address, Object> entries = new ConcurrentHashMap<>();
    private final PublishSubject<Address> changes = PublishSubject.create();

    public void put(Address address, Object entry) {
        entries.put(address, entry);
        changes.onNext(address);
    }

    /** The entry under the address when subscribed; with none, NoSuchElementException. */
    protected Single<Object> find(Address address) {
        return Single.fromCallable(() -> {
            Object entry = entries.get(address);
            if (entry == null) {
                throw new NoSuchElementException("No entry for " + address);
            }
            return entry;
        });
    }

    /** The entry under the address, if there is one, then each entry put under it later. */
    protected Observable<Object> watch(Address address) {
        return changes.filter(address::equals).startWithItem(address)
                .flatMapMaybe(changed -> Maybe.fromCallable(() -> entries.get(changed)));
    }

    /** The entry under the address when subscribed, if there is one. */
    public Maybe<Object> lookup(Address address) {
        return Maybe.fromCallable(() -> entries.get(address));
    }
}
