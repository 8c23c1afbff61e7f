package repository;

import conversion.AmountConverter;

import domain.PaymentProvider;
import payments.PaymentMethodKind;

import entities.MerchantId;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import logging.Logger;

import payment.Merchant;
import payment.TopUpAmount;
import payment.TopUpOrder;

import result.TopUpResult;

import wallets.WalletClient;

/**
 * Top-ups of the driver's wallet: the methods supported, the e-wallet clients, and the orders sent
 * to the server.
 */
public final class TopUpRepository {
    public final TopUpApi api;
    public final Set<PaymentMethodKind> supportedMethods;
    public final WalletClient goPayClient;
    public final WalletClient zainCashClient;
    public final WalletClient danaClient;
    public final Logger logger = Logger.forClass(TopUpRepository.class);

    public TopUpRepository(TopUpApi api, Set<PaymentMethodKind> supportedMethods, WalletClient goPayClient,
            WalletClient zainCashClient, WalletClient danaClient) {
        this.api = api;
        this.supportedMethods = supportedMethods;
        this.goPayClient = goPayClient;
        this.zainCashClient = zainCashClient;
        this.danaClient = danaClient;
    }

    /** A card top-up: the payment details are the account and the cvv the reference. */
    public Single<TopUpResult> topUpWithPaymentDetails(MerchantId merchantId, String paymentDetails, TopUpAmount amount, String cvv) {
        return api.topUp(new TopUpOrder(merchantId, AmountConverter.toMoney(amount.value), null, paymentDetails, cvv));
    }

    public Single<TopUpResult> topUpByMerchant(MerchantId merchantId, Merchant merchant, TopUpAmount amount) {
        return api.topUp(new TopUpOrder(merchantId, AmountConverter.toMoney(amount.value), null, null, null));
    }

    /** Like topUpByMerchant, but paid from the merchant's account. */
    public Single<TopUpResult> topUpByMerchantAccount(MerchantId merchantId, Merchant merchant, TopUpAmount amount) {
        return api.topUp(new TopUpOrder(merchantId, AmountConverter.toMoney(amount.value), null, merchant.account, null));
    }

    /** A top-up already paid through a provider, sent under the payment's reference. */
    public Single<TopUpResult> topUpPaid(MerchantId merchantId, TopUpAmount amount, PaymentProvider provider, String reference) {
        return api.topUp(new TopUpOrder(merchantId, AmountConverter.toMoney(amount.value), provider, null, reference));
    }

    /** How the top-up that waits for the payment of the reference ends, once the server tells it. */
    public Maybe<TopUpResult> ended(String reference) {
        return api.updates.filter(outcome -> reference.equals(outcome.reference)).firstElement();
    }

    /** The driver confirmed the fee of the top-up of the reference; the server's next answer. */
    public Single<TopUpResult> confirmFee(String reference) {
        return api.confirmFee(reference);
    }

    /** The merchant with the id, or nothing. */
    public static Maybe<Object> pickMerchant(MerchantId merchantId, Collection<?> merchants) {
        for (Object merchant : merchants) {
            if (Objects.equals(merchantId, ((Merchant) merchant).merchantId)) {
                return Maybe.just(merchant);
            }
        }
        return Maybe.empty();
    }
}
