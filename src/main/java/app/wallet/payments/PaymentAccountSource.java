package app.wallet.payments;

import domain.AccountInfo;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

/**
 * Where the driver's payment accounts come from.
 */
public final class PaymentAccountSource {
    /** 6: the ride session's source of payment accounts. */
    public final int kind;
    public final Logger logger = Logger.forClass(PaymentAccountSource.class);
    /** The payment accounts known, by payment gateway id. */
    public final Map<String, AccountInfo> accounts = new ConcurrentHashMap<>();
    /** The request for accounts still running; null when none is. */
    public Disposable pendingRequest;

    public PaymentAccountSource(int kind) {
        this.kind = kind;
    }
}
