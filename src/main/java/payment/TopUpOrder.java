package payment;

import domain.Money;
import domain.PaymentProvider;

import entities.MerchantId;

/**
 * A top-up sent to the server: the merchant, the amount, the provider, the account and the
 * payment's reference.
 */
public final class TopUpOrder {
    public final MerchantId merchantId;
    public final Money money;
    public final PaymentProvider provider;
    public final String account;
    public final String reference;

    public TopUpOrder(MerchantId merchantId, Money money, PaymentProvider provider, String account, String reference) {
        this.merchantId = merchantId;
        this.money = money;
        this.provider = provider;
        this.account = account;
        this.reference = reference;
    }
}
