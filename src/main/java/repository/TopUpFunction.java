package repository;

import domain.PaymentProvider;

import entities.MerchantId;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import payment.TopUpAmount;

/**
 * Sends the top-up order once an e-wallet confirmed the payment; the wallet's reference goes with
 * it. Kind 0 is Dana, 2 GoPay, 3 Zain Cash.
 */
public final class TopUpFunction implements Function<Object, SingleSource<Object>> {
    public final TopUpRepository repository;
    public final MerchantId merchantId;
    public final TopUpAmount amount;
    public final int kind;

    /** The wallet top-up's form: its top-up service's repository, and its amount. */
    public TopUpFunction(app.wallet.payments.WalletService service, MerchantId merchantId, model.WalletBalance amount, int kind) {
        this(service.topUps, merchantId, new TopUpAmount(amount.amount, amount.currency), kind);
    }

    public TopUpFunction(TopUpRepository repository, MerchantId merchantId, TopUpAmount amount, int kind) {
        this.repository = repository;
        this.merchantId = merchantId;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleSource<Object> apply(Object reference) {
        PaymentProvider provider;
        switch (kind) {
            case 0:
                provider = PaymentProvider.BY_DANA_E_WALLET;
                break;
            case 2:
                provider = PaymentProvider.BY_GOPAY;
                break;
            default:
                provider = PaymentProvider.BY_ZAIN_CASH;
                break;
        }
        return (SingleSource) repository.topUpPaid(merchantId, amount, provider, (String) reference);
    }
}
