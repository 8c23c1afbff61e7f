/*
 * Fetches a cached Single for one address from an OfferManager. Kind 0 reads activeSingles and any
 * other kind reads pendingSingles. HashMap.get returns null when the address has no entry, for
 * example after RemoveAction with the same kind has removed it.
 */
package app.location;

import model.Address;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

/**
 * The kind numbering matches RemoveAction, with 0 for activeSingles and anything else for
 * pendingSingles.
 */
public final class LookupCallable implements Callable<Object> {
    public final int kind;
    public final Address address;
    public final OfferManager manager;

    public LookupCallable(OfferManager manager, Address address, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
        this.address = address;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return (Single) this.manager.activeSingles.get(this.address);
            default:
                return (Single) this.manager.pendingSingles.get(this.address);
        }
    }
}
