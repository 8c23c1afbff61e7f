package domain;

import entities.MerchantId;

/**
 * A merchant's payment request for a top-up: who is paid, through which provider, from which
 * account, under which reference.
 */
public final class TopUpRequest {
    public final MerchantId merchantId;
    public final PaymentProvider provider;
    public final String account;
    public final String reference;

    public TopUpRequest(MerchantId merchantId, PaymentProvider provider, String account, String reference) {
        this.merchantId = merchantId;
        this.provider = provider;
        this.account = account;
        this.reference = reference;
    }
}
