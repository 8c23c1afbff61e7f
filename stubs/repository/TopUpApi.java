// Stand-in for the taxi service's top-up server (no server here): keeps each merchant's balance
// in memory. A positive top-up is added and done; any other is not done.
package repository;

import domain.TopUpRequest;

import entities.MerchantId;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import payment.TopUpOrder;

import result.TopUpResult;

public final class TopUpApi {
    public final Map<MerchantId, BigDecimal> balances = new HashMap<>();

    /** The server takes a mobile-money payment request and answers with its reference. */
    public Single<String> requestPayment(TopUpRequest request) {
        return Single.fromCallable(() -> request.reference);
    }

    public Single<TopUpResult> topUp(TopUpOrder order) {
        return Single.fromCallable(() -> {
            if (order.money.value.signum() <= 0) {
                return new TopUpResult(false, false, null);
            }
            synchronized (balances) {
                balances.merge(order.merchantId, order.money.value, BigDecimal::add);
            }
            return new TopUpResult(true, false, null);
        });
    }
}
