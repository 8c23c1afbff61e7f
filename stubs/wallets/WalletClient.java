package wallets;

import domain.TopUpRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in for the e-wallet apps (GoPay, Zain Cash, Dana), which can't be opened here: a payment
 * request is confirmed under its own reference.
 */
public final class WalletClient {
    public final String name;

    public WalletClient(String name) {
        this.name = name;
    }

    public Single<String> pay(TopUpRequest request) {
        return Single.fromCallable(() -> name + ":" + request.reference);
    }
}
