/*
 * Ends tracking of one offer at one address. It sets the offer's inProgress flag to false, then
 * removes the address from one of OfferManager's maps: activeSingles for kind 0, pendingSingles
 * otherwise. After that, a LookupCallable of the same kind for that address returns null.
 */
package app.location;

import model.Address;

import entity.Offer;

import io.reactivex.rxjava3.functions.Action;

public final class RemoveAction implements Action {
    public final int kind;
    public final OfferManager manager;
    public final Address address;
    public final Offer offer;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.getClass();
                Offer offer = this.offer;
                // The flag is cleared on the Offer object itself, so any holder of that offer sees
                // it no longer in progress.
                offer.inProgress = false;
                this.manager.activeSingles.remove(this.address);
                break;
            default:
                this.manager.getClass();
                Offer offer2 = this.offer;
                offer2.inProgress = false;
                this.manager.pendingSingles.remove(this.address);
                break;
        }
    }

    public RemoveAction(OfferManager manager, Offer offer, Address address, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
        this.offer = offer;
        this.address = address;
    }
}
