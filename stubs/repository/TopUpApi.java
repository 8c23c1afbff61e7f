// Stand-in for the taxi service's top-up server (no server here): keeps its merchants and each
// merchant's balance in memory, with the payments that it made. A top-up is paid by a payment: a
// provider's (mobile money, an e-wallet's, which the server made for the same merchant), or else one
// that the server makes for the top-up (a code that the driver pays by, or a reference for the
// merchant's account). It waits while its payment is pending and is done, the merchant's balance
// topped up and the top-up told of (paid), once the payment is paid (settle); a payment that its
// provider rejects (reject) fails it.
// A merchant whose account takes a fee first asks the driver to confirm the fee. Any other top-up is
// not done. It also holds the accounts that top-ups from the drivers' payment accounts are paid into.
package repository;

import domain.Money;
import domain.PaymentProvider;
import domain.TopUpRequest;

import entities.MerchantId;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import payment.Merchant;
import payment.TopUpOrder;

import result.TopUpResult;

public final class TopUpApi {
    public final Map<MerchantId, BigDecimal> balances = new HashMap<>();
    /** The merchants that top-ups are paid to, by id. */
    public final Map<MerchantId, Merchant> merchants = new ConcurrentHashMap<>();
    /** The payments that the server made (mobile money, e-wallets, top-ups' codes), by their id. */
    public final Map<String, TopUpRequest> payments = new HashMap<>();
    /** How each settled payment ended, by its id: paid (true) or rejected (false); any other is pending. */
    public final Map<String, Boolean> settled = new HashMap<>();
    /** The top-ups that wait for their payment, and those that wait for their fee to be confirmed, by the payment's id. */
    public final Map<String, TopUpOrder> waiting = new HashMap<>();
    public final Map<String, TopUpOrder> unconfirmed = new HashMap<>();
    /** The fee that a merchant takes on a top-up, by the merchant's account. */
    public final Map<String, Money> fees = new HashMap<>();
    /**
     * The account that top-ups from a driver's payment account are paid into (a Pix key, a Fawry
     * account, a mobile-money number), by the payment account, and a mobile-money account's operator.
     */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    public final Map<String, String> operators = new ConcurrentHashMap<>();
    /** The end of each top-up that waited for its payment, as the server tells the app. */
    public final PublishSubject<TopUpResult> updates = PublishSubject.create();
    /** Each top-up paid, as the server tops up by it. */
    public final PublishSubject<TopUpOrder> paid = PublishSubject.create();

    /** The merchants that the server knows. */
    public Single<List<Merchant>> merchants() {
        return Single.fromCallable(() -> new ArrayList<>(merchants.values()));
    }

    /** The account that top-ups from the payment account are paid into; none where the server holds none. */
    public Maybe<String> account(String paymentAccount) {
        return Maybe.fromCallable(() -> accounts.get(paymentAccount));
    }

    /** The server makes a payment for the request (mobile money, an e-wallet's), keeps it and answers with its id. */
    public Single<String> requestPayment(TopUpRequest request) {
        return Single.fromCallable(() -> {
            String id = UUID.randomUUID().toString();
            synchronized (balances) {
                payments.put(id, request);
            }
            return id;
        });
    }

    public Single<TopUpResult> topUp(TopUpOrder order) {
        return Single.fromCallable(() -> {
            if (order.money.value.signum() <= 0) {
                return new TopUpResult(false, false, null);
            }
            synchronized (balances) {
                String reference = order.reference;
                if (order.provider == null) {
                    reference = UUID.randomUUID().toString();
                    payments.put(reference, new TopUpRequest(order.merchantId, null, order.account, reference));
                }
                TopUpRequest payment = payments.get(reference);
                if (payment == null || !payment.merchantId.equals(order.merchantId)) {
                    return new TopUpResult(false, false, null);
                }
                Merchant merchant = merchants.get(order.merchantId);
                Money fee = merchant == null ? null : fees.get(merchant.account);
                if (fee != null) {
                    unconfirmed.put(reference, order);
                    return new TopUpResult(false, true, fee, false, reference, null);
                }
                return goOn(reference, order);
            }
        });
    }

    /** The driver confirmed the fee of the top-up that waits under the reference: it goes on. */
    public Single<TopUpResult> confirmFee(String reference) {
        return Single.fromCallable(() -> {
            synchronized (balances) {
                TopUpOrder order = unconfirmed.remove(reference);
                return order == null ? new TopUpResult(false, false, null) : goOn(reference, order);
            }
        });
    }

    /** The payment was paid: the top-up that waits for it is done. */
    public void settle(String reference) {
        end(reference, true);
    }

    /** The payment's provider rejected it: the top-up that waits for it fails. */
    public void reject(String reference) {
        end(reference, false);
    }

    private void end(String reference, boolean paid) {
        TopUpResult result;
        synchronized (balances) {
            settled.put(reference, paid);
            TopUpOrder order = waiting.get(reference);
            if (order == null) {
                return;
            }
            result = goOn(reference, order);
        }
        updates.onNext(result);
    }

    /** A top-up whose fee, if any, is confirmed: it waits for its payment, or is done, or fails, as its payment stands. */
    private TopUpResult goOn(String reference, TopUpOrder order) {
        Boolean paid = settled.get(reference);
        if (paid == null) {
            waiting.put(reference, order);
            return new TopUpResult(false, false, null, true, reference, page(reference, payments.get(reference).provider));
        }
        waiting.remove(reference);
        if (paid) {
            balances.merge(order.merchantId, order.money.value, BigDecimal::add);
            this.paid.onNext(order);
        }
        return new TopUpResult(paid, false, null, false, reference, null);
    }

    /** The page of an e-wallet's payment, where the driver pays it; mobile money and codes have none. */
    private static String page(String payment, PaymentProvider provider) {
        boolean wallet = provider == PaymentProvider.BY_GOPAY || provider == PaymentProvider.BY_DANA_E_WALLET || provider == PaymentProvider.BY_ZAIN_CASH;
        return wallet ? "https://" + provider.name().substring(3).toLowerCase().replace('_', '-') + ".example/pay/" + payment : null;
    }
}
