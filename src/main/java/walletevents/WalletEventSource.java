package walletevents;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of the wallet's events: subject publishes each.
 */
public final class WalletEventSource {
    public final PublishSubject subject = PublishSubject.create();
}
