package flow;

import domain.PaymentProvider;

import entities.MerchantId;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import payment.TopUpAmount;

import repository.TopUpRepository;

/**
 * Continues a mobile-money top-up. Kind 4: once the server took the payment request, the order is
 * sent under the payment's reference.
 */
public final class TopUpContinuation implements Function<Object, SingleSource<Object>> {
    public final TopUpRepository repository;
    public final PaymentProvider provider;
    public final MerchantId merchantId;
    public final TopUpAmount amount;
    public final int kind;

    /** The wallet top-up's form: its top-up service's repository, and its amount. */
    public TopUpContinuation(app.wallet.payments.WalletService service, PaymentProvider provider, MerchantId merchantId, model.WalletBalance amount, int kind) {
        this(service.topUps, provider, merchantId, new TopUpAmount(amount.amount, amount.currency), kind);
    }

    public TopUpContinuation(TopUpRepository repository, PaymentProvider provider, MerchantId merchantId, TopUpAmount amount, int kind) {
        this.repository = repository;
        this.provider = provider;
        this.merchantId = merchantId;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleSource<Object> apply(Object reference) {
        return (SingleSource) repository.topUpPaid(merchantId, amount, provider, (String) reference);
    }
}
