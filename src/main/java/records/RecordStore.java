package records;

import features.WalletStore;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The store of the driver's wallets that the wallet service is handed with its other services:
 * the wallets known, and those that come later on its own subject.
 */
public final class RecordStore extends WalletStore {

    /** The payment screen's form, built with false; the store keeps nothing of it. */
    public RecordStore(boolean synced) {
        super(PublishSubject.create());
    }
}
