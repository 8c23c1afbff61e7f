package payment;

import domain.Money;
import domain.PaymentProvider;
import domain.TopUpRequest;

import entities.MerchantId;

import io.reactivex.rxjava3.core.Single;

import java.util.UUID;

/**
 * A merchant that takes top-ups into its account.
 */
public final class Merchant {
    public final MerchantId merchantId;
    public final String account;

    public Merchant(MerchantId merchantId, String account) {
        this.merchantId = merchantId;
        this.account = account;
    }

    /** A new payment request to this merchant, under a fresh reference. */
    public Single<TopUpRequest> requestTopUp(PaymentProvider provider, Money money) {
        return Single.fromCallable(() -> new TopUpRequest(merchantId, provider, account, UUID.randomUUID().toString()));
    }
}
