package wallets;

import domain.TopUpRequest;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the e-wallet apps (GoPay, Zain Cash, Dana), which can't be opened here: a payment
 * request is paid by a payment that the wallet makes and keeps, and confirmed under its id.
 */
public final class WalletClient {
    public final String name;
    /** The payments made, by their id. */
    public final Map<String, TopUpRequest> payments = new HashMap<>();

    public WalletClient(String name) {
        this.name = name;
    }

    public Single<String> pay(TopUpRequest request) {
        return Single.fromCallable(() -> {
            String id = name + "-" + UUID.randomUUID();
            synchronized (payments) {
                payments.put(id, request);
            }
            return id;
        });
    }
}
