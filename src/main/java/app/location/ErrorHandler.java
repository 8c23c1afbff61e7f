/*
 * Handles the failure of an accept or reject call for one offer. It logs the Throwable with a
 * message chosen by kind, where 0 means reject and any other kind means accept. It then emits the
 * same offer again on OfferManager.offers.
 */
package app.location;

import io.reactivex.rxjava3.functions.Consumer;

import entity.Offer;

public final class ErrorHandler implements Consumer<Object> {
    public final int kind;
    public final Offer offer;
    public final OfferManager manager;

    @Override
    public final void accept(Object p) {
        // Used as an error consumer, so the item is always cast to Throwable whatever the kind.
        Throwable th = (Throwable) p;
        switch (this.kind) {
            case 0:
                this.manager.logger.log("Error on reject offer.", th);
                this.manager.offers.onNext(this.offer);
                break;
            default:
                this.manager.logger.log("Error on accept offer.", th);
                this.manager.offers.onNext(this.offer);
                break;
        }
    }

    public ErrorHandler(OfferManager manager, Offer offer, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
        this.offer = offer;
    }
}
