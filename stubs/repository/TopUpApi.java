// Stand-in for the taxi service's top-up server (no server here): keeps each merchant's balance
// in memory, with the mobile-money payments that it made. A positive top-up is added and done, but
// one sent under the server's payment for another merchant; any other is not done.
package repository;

import domain.TopUpRequest;

import entities.MerchantId;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import payment.TopUpOrder;

import result.TopUpResult;

public final class TopUpApi {
    public final Map<MerchantId, BigDecimal> balances = new HashMap<>();
    /** The mobile-money payments that the server made, by their id. */
    public final Map<String, TopUpRequest> payments = new HashMap<>();

    /** The server makes a mobile-money payment for the request, keeps it and answers with its id. */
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
                if (payment != null && !payment.merchantId.equals(order.merchantId)) {
                    return new TopUpResult(false, false, null);
                }
                balances.merge(order.merchantId, order.money.value, BigDecimal::add);
            }
            return new TopUpResult(true, false, null);
        });
    }
}
