// Stand-in for the taxi service's top-up server (no server here): keeps its merchants and each
// merchant's balance in memory, with the payments that it made. A positive top-up is added and
// done, one paid through a provider only under a payment that the server made for the same
// merchant; any other is not done.
package repository;

import domain.TopUpRequest;

import entities.MerchantId;

import io.reactivex.rxjava3.core.Single;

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
    /** The payments that the server made (mobile money, e-wallets), by their id. */
    public final Map<String, TopUpRequest> payments = new HashMap<>();

    /** The merchants that the server knows. */
    public Single<List<Merchant>> merchants() {
        return Single.fromCallable(() -> new ArrayList<>(merchants.values()));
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
                TopUpRequest payment = order.provider == null ? null : payments.get(order.reference);
                if (order.provider != null && (payment == null || !payment.merchantId.equals(order.merchantId))) {
                    return new TopUpResult(false, false, null);
                }
                balances.merge(order.merchantId, order.money.value, BigDecimal::add);
            }
            return new TopUpResult(true, false, null);
        });
    }
}
