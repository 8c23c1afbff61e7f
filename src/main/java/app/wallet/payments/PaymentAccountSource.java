package app.wallet.payments;

import io.reactivex.rxjava3.disposables.Disposable;

import logging.Logger;

/**
 * Where the driver's payment accounts come from.
 */
public final class PaymentAccountSource extends repository.AccountLabels {
    /** 6: the ride session's source of payment accounts. */
    public final int kind;
    public final Logger logger = Logger.forClass(PaymentAccountSource.class);
    /** The request for accounts still running; null when none is. */
    public Disposable pendingRequest;

    public PaymentAccountSource(int kind) {
        this.kind = kind;
    }
}
